/*
 * Shows an event's two pages, participants and activity details, in a ViewPager linked to a
 * TabLayout whose selected tab is drawn in bold. A "more" button opens a popup with three entries,
 * each of which closes the popup and starts another screen, and a back button finishes the
 * activity. Views are bound with ButterKnife in onCreate before initViewAndData builds the pages.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.fragment.ActivityDetailsFragment;
import com.example.memoryproject.home.my.fragment.ParticipantFragment;
import com.example.memoryproject.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class EventDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ed_brack)
    ImageView mEdBrack;
    @BindView(R.id.ed_tab)
    TabLayout mEdTab;
    @BindView(R.id.ed_vp)
    ViewPager mEdVp;
    @BindView(R.id.ed_more)
    TextView mEdMore;
    /**
     * list and title are parallel lists: index 0 is the participants fragment and its title, and
     * index 1 is the details fragment and its title. The adapter reads both by the same position,
     * so items must be added to them in matching order.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> title = new ArrayList<>();


    private void initViewAndData() {
        ParticipantFragment participantFragment1 = new ParticipantFragment();
        ActivityDetailsFragment activityDetailsFragment = new ActivityDetailsFragment();
        list.add(participantFragment1);
        list.add(activityDetailsFragment);
        title.add("参与人员");
        title.add("活动详情");

        // The adapter returns the prebuilt fragments from list. Its count comes from list, while
        // page titles come from title.
        mEdVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title.get(position);
            }
        });

        mEdTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A custom tab view is attached the first time a tab changes state, so the text
                // view lookup below has a view to search.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                // The selected tab keeps the TabLayout's text colors and becomes bold; unselecting
                // a tab only resets the typeface.
                textView.setTextColor(mEdTab.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates the tabs from the adapter's page titles and keeps tab selection and the current
        // page in step.
        mEdTab.setupWithViewPager(mEdVp);
    }

    @Override
    @OnClick({R.id.ed_brack, R.id.ed_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_brack://返回
                finish();
                break;
            case R.id.ed_more://弹窗
                // The popup content is inflated again on every tap, so each tap builds a fresh
                // window with its own listeners.
                View more = LayoutInflater.from(this).inflate(R.layout.moreitem, null);
                LinearLayout sc = more.findViewById(R.id.more_sc);
                LinearLayout js = more.findViewById(R.id.more_js);
                LinearLayout hf = more.findViewById(R.id.more_hf);

                final PopupWindow popupWindow = new PopupWindow(this);
                popupWindow.setContentView(more);
                popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                // Focusable, so the popup takes input, including back presses, while it is shown.
                popupWindow.setFocusable(true);

                //回禀
                hf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each of the three entries dismisses the popup first and then starts its
                        // screen: hf opens SumUpActivity, sc opens BillNoteActivity and js opens
                        // DissolveActivity.
                        popupWindow.dismiss();
                        startActivity(new Intent(EventDetailsActivity.this, SumUpActivity.class));
                    }
                });

                sc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      popupWindow.dismiss();
                      startActivity(new Intent(EventDetailsActivity.this, BillNoteActivity.class));
                    }
                });
                //解散群
                js.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      popupWindow.dismiss();
                      startActivity(new Intent(EventDetailsActivity.this,DissolveActivity.class));
                    }
                });
                popupWindow.setBackgroundDrawable(new BitmapDrawable());//为了点击外部后能够消失
                //为了让点击弹窗外部也能消失
                popupWindow.setOutsideTouchable(true);
                //弹窗出来的位置
                popupWindow.showAtLocation(mEdMore, Gravity.RIGHT, 20, -725);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent before the layout is set. ButterKnife binding must
        // come before initViewAndData, which uses the bound tab and pager.
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_event_details);
        ButterKnife.bind(this);
        initViewAndData();
    }
}
