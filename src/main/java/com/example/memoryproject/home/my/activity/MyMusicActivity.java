/*
 * Hosts two tabbed music pages, a search page and a collection page, in a ViewPager. onCreate
 * binds the views and calls initView. initView builds a title list and a fragment list in matching
 * order and hands both to MusicPagerAdapter. It then links the TabLayout to the pager, and no data
 * is loaded in this class.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.adapter.MusicPagerAdapter;
import com.example.memoryproject.home.my.fragment.ConllectFragment;
import com.example.memoryproject.home.my.fragment.SelectMusicFragment;
import com.example.memoryproject.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

//我的音乐
public class MyMusicActivity extends AppCompatActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.tablayout_music)
    TabLayout tablayoutMusic;
    @BindView(R.id.viewpager_music)
    ViewPager viewpagerMusic;
    private Context mContext;
    private List<String> mStr;
    private List<Fragment> mlist;

    /**
     * Only the back row is bound here, and tapping it finishes the activity.
     */
    @OnClick({R.id.ll_common_back})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_music);
        // bind comes after setContentView because the view lookups need the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        initView();
    }

    private void initView() {
        mStr = new ArrayList<>();
        mlist = new ArrayList<>();
        mContext = this;
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("我的音乐");
        // Titles and fragments are added in the same order, so index 0 pairs the search title with
        // SelectMusicFragment and index 1 pairs the collection title with ConllectFragment.
        mStr.add("搜索音乐");
        mStr.add("我的收藏");
        mlist.add(new SelectMusicFragment());
        mlist.add(new ConllectFragment());
        MusicPagerAdapter musicPagerAdapter = new MusicPagerAdapter(getSupportFragmentManager(), 1, mlist, mStr);
        viewpagerMusic.setAdapter(musicPagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must come after
        // setAdapter.
        tablayoutMusic.setupWithViewPager(viewpagerMusic);
    }
}
