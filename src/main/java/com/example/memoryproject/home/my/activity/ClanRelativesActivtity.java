/*
 * Shows a clan detail page with a banner carousel, a horizontally scrolling single-row topic strip
 * with a sliding indicator line, and a NoScrollViewPager of eight fragments. initView reads the
 * intent extras, builds the topic list and fragments in matching index order, and only then
 * creates the pager adapter, because it needs isSelf. Each onResume posts a request for banner
 * data and restarts the banner with the returned image URLs. Tapping a topic selects the page at
 * that topic's index, and the menu icon opens a three-entry popup. Requests are tagged with the
 * activity and cancelled in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.ClanTabApaper;
import com.example.memoryproject.home.my.adapter.TopicAdapter;
import com.example.memoryproject.home.my.fragment.AnnouncementFragment;
import com.example.memoryproject.home.my.fragment.BriefFragment;
import com.example.memoryproject.home.my.fragment.DynamicFragment;
import com.example.memoryproject.home.my.fragment.EventsFragment;
import com.example.memoryproject.home.my.fragment.ParentalFragment;
import com.example.memoryproject.model.BannerBean;
import com.example.memoryproject.model.TopicBean;
import com.example.memoryproject.utils.GlideImageLoader;
import com.example.memoryproject.utils.NoScrollViewPager;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.youth.banner.Banner;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族甚至是宗族详情界面
 */
@SuppressLint("NonConstantResourceId")
public class ClanRelativesActivtity extends AppCompatActivity implements TopicAdapter.OnItemClickListener {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and are null before it runs.
     */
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
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.mybanner)
    Banner mybanner;
    @BindView(R.id.clan_vp)
    NoScrollViewPager clanVp;
    private BriefFragment briefFragment;
    private DynamicFragment dynamicFragment;
    private EventsFragment eventsFragment;
    private AnnouncementFragment announcementFragment;
    /**
     * Four ParentalFragment pages created without arguments; they differ only by position in
     * fm_list.
     */
    private ParentalFragment pfone, pftwo, pfthree, pffour;
    /**
     * Full image URLs, rebuilt from myList on each successful query.
     */
    private List<String> bannerList;                            //轮播图数据容器
    /**
     * Stays null until the first successful query, and banner clicks index into it by position.
     */
    private List<BannerBean> myList;                            //轮播图数据bean

    /**
     * Topic order here must match fm_list, because onTopicItemClick uses a topic's index here as
     * the page index.
     */
    private List<TopicBean> mTopicData = new ArrayList<>();
    private List<Fragment> fm_list = new ArrayList<>();
    private TopicAdapter topicAdapter;
    private ClanTabApaper clanTabApaper;
    private Context mContext;

    /*
     * 初始化设置主题
     */
    private void initTopicData() {
        // Clearing first means a repeat call leaves eight entries instead of appending duplicates.
        mTopicData.clear();
        mTopicData.add(new TopicBean(R.mipmap.jianjie, "简介", 0));
        mTopicData.add(new TopicBean(R.mipmap.dongtai, "动态", 0));
        mTopicData.add(new TopicBean(R.mipmap.huodong, "活动", 0));
        mTopicData.add(new TopicBean(R.mipmap.gonggao, "公告", 0));
        mTopicData.add(new TopicBean(R.mipmap.tianqi_new1, "像赞", 0));
        mTopicData.add(new TopicBean(R.mipmap.tianqi_new2, "家训", 0));
        mTopicData.add(new TopicBean(R.mipmap.tianqi_new3, "源流", 0));
        mTopicData.add(new TopicBean(R.mipmap.tianqi_new4, "迁徙", 0));
    }

    /*
     * 初始化主题Recyclerview
     */
    private void initTypeRecyclerView(int spanCount) {
        RecyclerView topicRecyclerView = (RecyclerView) findViewById(R.id.topicRecyclerView);
        View mIndicatorLayout = findViewById(R.id.parent_layout);
        View mIndicatorView = findViewById(R.id.main_line);

        topicAdapter = new TopicAdapter(getApplicationContext(), mTopicData);
        topicAdapter.setOnItemClickListener(this);
        topicRecyclerView.setAdapter(topicAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), spanCount);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        topicRecyclerView.setLayoutManager(layoutManager);
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with extent 1000, range 1600 and offset 300, scale is 300 / 600 =
                // 0.5. With a parent width of 100 and an indicator width of 40, the line moves
                // (100 - 40) * 0.5 = 30 px.
                int extent = recyclerView.computeHorizontalScrollExtent();//滑块长度
                int range = recyclerView.computeHorizontalScrollRange();//滑块总长度

                int offset = recyclerView.computeHorizontalScrollOffset();//滑块偏移值
                // Gives a value from 0 to 1. If the content fits without scrolling, range minus
                // extent is 0, and the scale stays at 0.
                float scale = range > extent ? offset / (float) (range - extent) : 0f;
                int translation = mIndicatorLayout.getWidth() - mIndicatorView.getWidth();
                mIndicatorView.setTranslationX(translation * scale);
            }
        });
    }

    /*
     * 初始化轮播图
     */
    private void initView() {
        // Kept for the popup builder, which needs an activity context.
        mContext = this;
        bannerList = new ArrayList<>();
        Intent mIntent = getIntent();
        // The title and isSelf are taken only when this flag is set; otherwise the title stays as
        // laid out and isSelf keeps its default of true.
        if (mIntent.getBooleanExtra("fromLineageFragment", false)) {
            String title = mIntent.getStringExtra("title");
            tvCommonTitle.setText(title);
            isSelf = mIntent.getBooleanExtra("isSelf", true);
        }
        tvCommonSave.setVisibility(View.GONE);
        ivSelectGroup.setVisibility(View.VISIBLE);
        mybanner.setImageLoader(new GlideImageLoader());//加载图片
        mybanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent();
                // Opens the banner's dj_url in a viewer only when it is non-empty; otherwise the
                // click does nothing.
                if (!TextUtils.isEmpty(myList.get(position).getDj_url())) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(myList.get(position).getDj_url()));
                    startActivity(intent);
                }
            }
        });
        initTopicData();
        // Must run after initTopicData so the adapter starts with the eight topics.
        initTypeRecyclerView(1);
        briefFragment = new BriefFragment();
        dynamicFragment = new DynamicFragment();
        eventsFragment = new EventsFragment();
        announcementFragment = new AnnouncementFragment();
        pfone = new ParentalFragment();
        pftwo = new ParentalFragment();
        pfthree = new ParentalFragment();
        pffour = new ParentalFragment();
        fm_list.add(briefFragment);
        fm_list.add(dynamicFragment);
        fm_list.add(eventsFragment);
        fm_list.add(announcementFragment);
        fm_list.add(pfone);
        fm_list.add(pftwo);
        fm_list.add(pfthree);
        fm_list.add(pffour);

        // 不是自己的群时隐藏菜单按钮
        if (!isSelf)
            ivSelectGroup.setVisibility(View.GONE);

        clanTabApaper = new ClanTabApaper(getSupportFragmentManager(), fm_list, mTopicData, isSelf);
        clanVp.setAdapter(clanTabApaper);
        clanVp.setCurrentItem(0);
        // Marks the first topic as selected to match page 0.
        topicAdapter.setSelectTitle("简介");
    }

    /**
     * Handles the two header views bound by ButterKnife.
     */
    @OnClick({R.id.ll_common_back, R.id.iv_select_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.iv_select_group:
                XPopup.Builder dialog = new XPopup.Builder(mContext);
                dialog.atView(view);
                dialog.asAttachList(new String[]{"分享主页", "发布广告", "退出宗亲"}, new int[]{R.mipmap.clan_share, R.mipmap.clan_public, R.mipmap.tianqi_logout}, new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Positions follow the order of the label array: 0 shows a toast, 1 opens
                        // the advertising list, and 2 finishes the activity.
                        if (position == 0) {
                            ToastUtils.showShort("暂未开通");
                        } else if (position == 1) {
                            startActivity(new Intent(mContext, AdvertisingListActivity.class));
                        } else if (position == 2) {
                            finish();
                        }
                    }
                }).show();
                break;
        }
    }

    /*
     * 悬浮主题点击切换监听
     */
    @Override
    public void onTopicItemClick(TopicBean topicBean) {
        topicAdapter.setSelectTitle(topicBean.getTitle());
        topicAdapter.notifyDataSetChanged();
        clanVp.setCurrentItem(mTopicData.indexOf(topicBean));
    }

    /**
     * Defaults to true, so the menu stays visible unless the intent says otherwise.
     */
    private boolean isSelf = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clan_relatives);
        // Must come after setContentView, and initView relies on the bound views, so it runs
        // afterwards.
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarTransparent(this);     //设置状态栏的透明
        initView();                                       //初始化页面
    }

    /**
     * Querying here refreshes the banner each time the activity returns to the foreground, not
     * only on first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        query();
    }

    /**
     * Posts clan_id with the saved token; the banner is updated only when the response code is
     * 200, and any other response leaves it unchanged.
     */
    private void query() {
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        int clan_id = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        com.lzy.okgo.OkGo.<String>post("https://test.clanapp.example/api/clan/myclanInfo")
                .tag(this)
                .headers("token", token)
                .params("clan_id", clan_id)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if (json.getIntValue("code") == 200) {
                            com.alibaba.fastjson.JSON data = json.getJSONArray("data");
                            myList = com.alibaba.fastjson.JSON.parseArray(data.toJSONString(), BannerBean.class);
                            // Cleared so that a repeated resume replaces the image list instead of
                            // growing it.
                            bannerList.clear();
                            for (BannerBean bean : myList) {
                                // Each stored image path is prefixed with the server's base URL to
                                // form a full URL.
                                bannerList.add("https://test.clanapp.example/" + bean.getImg());
                            }
                            mybanner.setImages(bannerList);//轮播图设置图片地址
                            // Restarts the banner with the new images, since setImages alone does
                            // not redraw it.
                            mybanner.start();
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play is paired with onStop so the carousel runs only while the activity is visible.
        mybanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mybanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so their callbacks do not update views after
        // destruction.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }
}
