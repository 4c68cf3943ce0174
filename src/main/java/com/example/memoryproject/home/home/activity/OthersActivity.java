/*
 * Shows another user's page as two swipeable tabs, each backed by its own fragment, plus a back
 * button and a button that opens a bottom popup. ButterKnife fills the annotated view fields and
 * routes clicks on both buttons to onClick. For that reason, bind must run before initViewAndData
 * uses others_vp and others_tab.
 */
package com.example.memoryproject.home.home.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.others.KeepFragment2;
import app.ui.others.PhotoFragment2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 他人主页
 */
public class OthersActivity extends AppCompatActivity {

    @BindView(R.id.others_vp)
    ViewPager others_vp;
    @BindView(R.id.others_tab)
    TabLayout others_tab;
    @BindView(R.id.other_back)
    LinearLayout other_back;
    @BindView(R.id.other_btn)
    LinearLayout other_btn;
    /**
     * Tab labels, index-aligned with the fragments list: position 0 pairs the first title with
     * PhotoFragment2, and position 1 pairs the second with KeepFragment2.
     */
    private ArrayList<String> titles;

    /**
     * Both ids share this handler; the generated binding calls it with the view that was tapped.
     */
    @OnClick({R.id.other_back,R.id.other_btn})
    public void onClick(View view){
        switch (view.getId()){
            //返回键
            case R.id.other_back:
                finish();
                break;
            case R.id.other_btn:
                showOthersPopup();
                break;
        }
    }
    private void initViewAndData() {
        titles = new ArrayList<>();
        titles.add("相册");
        titles.add("记事");

        ArrayList<Fragment> fragments = new ArrayList<>();
        PhotoFragment2 photoFragment2 = new PhotoFragment2();
        KeepFragment2 recordFragment = new KeepFragment2();
        fragments.add(photoFragment2);
        fragments.add(recordFragment);
        // Both fragments are created up front and served from the list, so getCount returns 2 and
        // getItem hands back the same instances.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        others_vp.setAdapter(pagerAdapter);

        // Creates one tab per page and labels each from getPageTitle, so titles needs at least as
        // many entries as fragments.
        others_tab.setupWithViewPager(others_vp);
    }


    private void showOthersPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.others_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //关闭弹窗
        TextView cancel = view.findViewById(R.id.other_cancel);

        // Focus takes the back key, and the background plus outside touch let a tap outside close
        // the popup; the cancel text closes it too.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others);
        // Makes the status bar transparent so the layout can draw behind it.
        StatusBarUtils.setStatusBarTransparent(this);
        // Must follow setContentView, since binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);
        initViewAndData();
    }


}
