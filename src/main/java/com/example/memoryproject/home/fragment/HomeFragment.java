/*
 * Hosts the home screen's two tabs, recommended and followed, in a pager whose page indices (0
 * recommended, 1 followed) drive the tab styling. Tapping a tab title switches the pager's page
 * and restyles the titles and the search icon. Tapping the search icon or its wrapper opens the
 * search screen instead. Page changes reported by the pager only update the radio group, and
 * onResume restyles the titles from the pager's current page.
 */
package com.example.memoryproject.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.home.home.activity.SearchActivity;
import com.example.memoryproject.utils.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 主页
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.home_recommend)
    TextView home_recommend;
    @BindView(R.id.home_attention)
    TextView home_attention;
    @BindView(R.id.home_vp)
    NoScrollViewPager home_vp;
    @BindView(R.id.home_rg)
    RadioGroup home_rg;
    @BindView(R.id.home_strach)
    ImageView home_strach;
    @BindView(R.id.ll_img_wrap_home)
    LinearLayout ll_img_wrap_home;
    private Unbinder unbinder;

    /**
     * Other code relies on this index order: 0 is the recommend page and 1 the follow page,
     * matching onClick and onPageSelected.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private void initViewPager() {
        HomeRecommendFragment homeRecommendFragment = new HomeRecommendFragment();
        HomeFollowFragment homeFollowFragment = new HomeFollowFragment();
        // Cleared first because onCreateView can run again for the same fragment instance; without
        // this, a second view creation would append two more pages.
        fragments.clear();
        fragments.add(homeRecommendFragment);
        fragments.add(homeFollowFragment);
        // With only two pages, a limit of 2 keeps both page fragments alive while the other one is
        // shown.
        home_vp.setOffscreenPageLimit(2);
        // The child fragment manager is used because the pages are nested inside this fragment.
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        home_vp.setAdapter(homePagerAdapter);
        //给viewPager设置页面改变的监听事件
        home_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //页面选中的效果
            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group's checked id in step with the page; any position other
                // than 0 or 1 is ignored.
                switch (position) {
                    case 0:
                        home_rg.check(R.id.home_recommend);
                        break;
                    case 1:
                        home_rg.check(R.id.home_attention);
                        break;
                }
            }

            //页面滚动状态改变时调用
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Reads from the shared fragments list, so the list must be filled before the adapter
            // is set on the pager.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.home_recommend, R.id.home_attention, R.id.home_strach, R.id.ll_img_wrap_home})
    public void onClick(View view) {
        // Only the two tab cases assign index, and the search cases return early, so index is
        // always set when the code below runs.
        int index;
        switch (view.getId()) {
            case R.id.home_attention:
                // These sizes are overwritten right away by updateTabStyle, which sets 18 sp for
                // the active title and 16 sp for the other.
                home_attention.setTextSize(18.0F);
                home_recommend.setTextSize(14.0F);
                index = 1;
                break;
            case R.id.home_recommend:
                home_attention.setTextSize(14.0F);
                home_recommend.setTextSize(18.0F);
                index = 0;
                break;
            case R.id.ll_img_wrap_home:
            case R.id.home_strach:
                // Opens search without changing the page or the tab styles.
                startActivity(new Intent(getActivity(), SearchActivity.class));
                return;
            default:
                return;
        }
        //选择高亮的字体并切换页面
        updateTabStyle(index);
        home_vp.setCurrentItem(index);
    }

    /**
     * 更改标签样式
     */
    private void updateTabStyle(int index) {
        // Page 0 gets white titles and the white search icon; any other index gets black titles
        // and the other icon. In both cases the active tab's title is 18 sp and the other is 16
        // sp.
        if (index == 0) {
            home_recommend.setTextColor(Color.WHITE);
            home_attention.setTextColor(Color.WHITE);
            home_recommend.setTextSize(Dimension.SP, 18);
            home_attention.setTextSize(Dimension.SP, 16);
            home_strach.setImageResource(R.mipmap.white_strach);
        } else {
            home_recommend.setTextColor(Color.BLACK);
            home_attention.setTextColor(Color.BLACK);
            home_recommend.setTextSize(Dimension.SP, 16);
            home_attention.setTextSize(Dimension.SP, 18);
            home_strach.setImageResource(R.mipmap.tab_tianqi_search);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, v);

        // 初始化ViewPager
        initViewPager();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 根据当前页面更新标签样式
        int currentItem = home_vp.getCurrentItem();
        // Reapplies styling from the pager's actual page, because page changes reported through
        // onPageSelected do not restyle the titles.
        updateTabStyle(currentItem);
    }
}
