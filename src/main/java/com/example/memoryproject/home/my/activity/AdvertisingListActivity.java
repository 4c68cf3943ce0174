/*
 * Shows a two-tab ad list screen where a tab strip and a ViewPager stay in step. initData builds
 * one tab entity and one HavePublicListFragment.newInstance per title, in the same order, then
 * hands the fragments to MyPagerAdapter. setupTabs wires tab selection to the pager and page
 * selection back to the tabs. The header's back link closes the screen and its save text opens
 * PublicAdvertisingActivity. mTitles drives both lists, so the tab and the page at the same index
 * always belong together.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.fragment.HavePublicListFragment;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class AdvertisingListActivity extends FragmentActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.list_vp)
    ViewPager listVp;
    @BindView(R.id.tl_tian_qi)
    CommonTabLayout tlTianQi;

    /**
     * Pages in index order, filled once by initData and read by MyPagerAdapter, so it has to be
     * filled before the adapter is set on the pager.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab labels, also used as the argument each page fragment is created with and as the pager
     * title, so index i ties tab, fragment and title together.
     */
    private String[] mTitles = {"已发布的广告", "未发布的广告"};
    /**
     * Both icon arrays need at least as many entries as mTitles, because initData indexes them
     * with the title index.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tianqi_ad_selected, R.mipmap.tianqi_ad_selected};
    private int[] mIconSelectIds = {
            R.mipmap.tianqi_ad_unselected,R.mipmap.tianqi_ad_unselected};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising_list);
        StatusBarUtils.setStatusBarTransparent(this);
        // bind has to run before initData, which reads the bound header texts, the pager and the
        // tab strip.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        //添加标题
        tvCommonSave.setText("发布");
        tvCommonTitle.setText("广告列表");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        for (String mTitle : mTitles) {
            mFragments.add(HavePublicListFragment.newInstance(mTitle));
        }

        //设置适配器
        FragmentStatePagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter is set only after mFragments is filled, so getCount reports both pages from
        // the start.
        listVp.setAdapter(pagerAdapter);

        setupTabs();
    }

    private void setupTabs() {
        // Gives the strip one tab per entity, two here, before its listeners are attached.
        tlTianQi.setTabData(mTabEntities);
        tlTianQi.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting tab i shows page i; reselecting a tab does nothing.
                listVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The listener passed here moves the tab strip when the selected page changes, so swiping
        // and tapping both keep tab and page on the same index; only onPageSelected acts.
        listVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tlTianQi.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Opens on the first tab's page.
        listVp.setCurrentItem(0);
    }


    /**
     * Both header actions share one handler dispatched on view id; the save text, labelled 发布 in
     * initData, opens the publish screen without finishing this one.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                startActivity(new Intent(AdvertisingListActivity.this, PublicAdvertisingActivity.class));
                break;
        }
    }

    /**
     * Serves pages straight from mFragments, so page count and order follow that list and titles
     * come from mTitles at the same index.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
