/*
 * Shows the clan home screen: a banner carousel above three swipeable tabs, two labelled with the
 * surname from the launching intent and one with a fixed label, each backed by a fragment.
 * onCreate inflates the layout, binds the views and calls initVIew, which fills the parallel title
 * and fragment lists, attaches them to the pager and tab bar, and starts the banner query. That
 * query's onSuccess callback appends full image URLs to imgUrlList and hands the list to the
 * banner. The header's right-hand text opens the clan management list, and the back area closes
 * the screen.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.CurrencyAdapter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.fragment.ClanRankingFragment;
import com.example.memoryproject.home.my.fragment.LineageFragment;
import com.example.memoryproject.home.my.fragment.OtherClanFragment;
import com.example.memoryproject.utils.GlideImageLoader;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.youth.banner.Banner;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 宗亲主页
 */

public class LineageActivity extends FragmentActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through LineageActivity_ViewBinding;
     * they are null before that call and again after unbind.
     */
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
    @BindView(R.id.mybanner)
    Banner mybanner;
    @BindView(R.id.tab_set)
    XTabLayout tabSet;
    @BindView(R.id.vp_lineage)
    ViewPager vpLineage;

    private Context mContext;
    private CurrencyAdapter currencyAdapter;
    /**
     * mList and mTitle are parallel lists: entry i of mTitle is the tab label for fragment i of
     * mList, so both must be filled in the same order.
     */
    private List<Fragment> mList;
    private List<String> mTitle;
    private List<String> imgUrlList;   //轮播图数据
    /**
     * Read from preferences in initVIew before querybanner runs, because the banner query sends
     * it.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks the views up in
        // the inflated window and fails on any required id it cannot find.
        setContentView(R.layout.activity_lineage_home);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        initVIew();
    }


    /**
     * 初始化相关参数
     */
    private void initVIew() {
        mContext = this;
        mTitle = new ArrayList<>();
        mList = new ArrayList<>();
        // If the launcher omitted this extra, surname is null and Java string concatenation puts
        // the text "null" at the start of the first two tab titles.
        String surname = getIntent().getStringExtra("surname");
        token= PrefsUtils.getString(MyApp.getContext(),"token");
        tvCommonSave.setText("管理");
        tvCommonTitle.setText("宗亲");
        imgUrlList=new ArrayList<>();

        // 轮播图片
        mybanner.setImageLoader(new GlideImageLoader());
        querybanner();


        // Titles are added in the same order as the fragments below, so tab 0 pairs with
        // OtherClanFragment, tab 1 with ClanRankingFragment and tab 2 with LineageFragment.
        mTitle.add(surname + "姓宗亲");
        mTitle.add(surname + "姓排行");
        mTitle.add("我的宗亲");

        OtherClanFragment otherClanFragment = new OtherClanFragment();
        ClanRankingFragment clanRankingFragment = new ClanRankingFragment();
        LineageFragment lineageFragment = new LineageFragment();

        mList.add(otherClanFragment);
        mList.add(clanRankingFragment);
        mList.add(lineageFragment);

        // The adapter gets both lists and is given the surname before it is attached to the pager.
        currencyAdapter = new CurrencyAdapter(getSupportFragmentManager(), 1, mList, mTitle, true, "");
        currencyAdapter.setSurname(surname);
        vpLineage.setAdapter(currencyAdapter);
        // This must follow setAdapter, because the tab layout takes its tabs from the adapter
        // already set on the pager.
        tabSet.setupWithViewPager(vpLineage);
    }

    /**
     * 查询 轮播图
     */
    private void querybanner() {
        com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.get("https://server.example/api/Banner/selBanner");
        request.tag(this);
        request.headers("token", token);
        request.params("type", 1);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // Only a "code" of 200 is handled; any other value leaves imgUrlList empty and the
                // banner untouched.
                if (jsonObject.getIntValue("code") == 200) {
                    List<BannerListBean.DataBean> bannerListBean=com.alibaba.fastjson.JSON.parseArray(jsonObject.getJSONArray("data").toString(),BannerListBean.DataBean.class) ;
                    for (int i = 0; i < bannerListBean.size(); i++) {
                        // Each img path is prefixed with the server base address; for example, an
                        // img of "a.jpg" becomes the base address followed by "a.jpg".
                        imgUrlList.add("https://server.example/" + bannerListBean.get(i).getImg());
                    }
                    mybanner.setImages(imgUrlList);
                    mybanner.start();
                }
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        // Only the two ids listed in @OnClick reach this method: the back area finishes the
        // activity, and the header text starts MyClanRelativesListActivity with no extras.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                //管理宗亲
                startActivity(new Intent(LineageActivity.this,MyClanRelativesListActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
