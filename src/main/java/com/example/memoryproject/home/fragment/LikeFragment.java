/*
 * Shows the likes the signed-in user has received as a vertical list under an auto-playing image
 * banner. On every resume it sends two GET requests, each tagged with the fragment and carrying
 * the saved token as a header. One fills likeList, which the adapter reads directly, and the other
 * fills bannerUrls, which is handed to the banner. Pulling down reloads only the like list.
 * Destroying the view cancels the requests tagged with this fragment, so late replies are dropped
 * instead of reaching views that are gone.
 */
package com.example.memoryproject.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.LikezanAdapter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.bean.LikezanBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的赞
 */
public class LikeFragment extends Fragment implements com.youth.banner.listener.OnBannerListener {
    private RecyclerView recyclerView;
    private Banner banner;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter is built on this same list object, so loadLikeList changes it in place and then
     * calls notifyDataSetChanged instead of creating a new adapter; reassigning the field would
     * leave the adapter on the old list.
     */
    private ArrayList<LikezanBean.DataBean> likeList=new ArrayList<>();
    private LikezanAdapter adapter;
    /**
     * Re-read from preferences before each request, so a token saved after the fragment was
     * created is still sent.
     */
    private String token;
    /**
     * Created in initViews and refilled in place by loadBanners; it holds full image URLs, not the
     * bare paths the server returns.
     */
    private ArrayList<String> bannerUrls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_like, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, not only the first, so coming back to this screen
        // refreshes both the likes and the banner images.
        loadLikeList();
        loadBanners();
    }

    @Override
    public void onDestroyView() {
        // Matches the tag(this) set on both requests. Cancelling before super.onDestroyView keeps
        // late replies from touching recyclerView, adapter or banner after the view is torn down.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    private void initViews(final View view) {
        recyclerView = view.findViewById(R.id.like_recy);
        banner = view.findViewById(R.id.like_banner);
        swipeRefreshLayout = view.findViewById(R.id.like_swip);


        //设置布局管理器  纵向
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        //初始化适配器  recyview
        adapter = new LikezanAdapter(getContext(), likeList);
        recyclerView.setAdapter(adapter);


        // Measuring, then turning the indicator on and straight off, leaves it in the
        // not-refreshing state when the screen first shows, so the loads in onResume run without a
        // spinner.
        swipeRefreshLayout.measure(0,0);
        swipeRefreshLayout.setRefreshing(true);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        //设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLikeList();
                // The indicator is turned off as soon as the request is sent, not when the reply
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        bannerUrls = new ArrayList<>();
        //指示器
        banner.setBannerStyle(1);
        //图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //动画
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        //自动轮播
        banner.setDelayTime(5500);
        banner.isAutoPlay(true);
        //指示器位置
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(this);
    }

    @Override
    public void OnBannerClick(int position) {

    }


    /**
     * The list is cleared when the reply arrives, so if its code is not 200 the list is left
     * empty.
     */
    private void loadLikeList() {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        com.lzy.okgo.request.base.Request stringRequest =
                (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get("https://server.example/api/user_fans/zanZp").tag(this);
        stringRequest.headers("token", token);
        stringRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.alibaba.fastjson.JSONObject jsonobject = com.alibaba.fastjson.JSON.parseObject(response.body());
                likeList.clear();
                if (jsonobject.getIntValue("code") == 200) {
                    // The data array goes through a JSON string so that fastjson can map each
                    // element to LikezanBean.DataBean, and the result fills the list that was just
                    // cleared.
                    List<LikezanBean.DataBean> list = com.alibaba.fastjson.JSON.parseArray(jsonobject.getJSONArray("data").toJSONString(), LikezanBean.DataBean.class);
                    likeList.addAll(list);
                    Log.d("数据的的的", "onSuccess: "+likeList.toString());
                }
                // This runs whatever the code was, so the screen always matches likeList, even
                // when the list has just been emptied.
                adapter.notifyDataSetChanged();
            }
        });
    }


    //轮播图的网络加载
    public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner calls this for each page. path is one of the bannerUrls strings, and
            // Glide fetches that URL into the page's ImageView.
            Glide.with(context).load(path).into(imageView);
        }
    }

    private void loadBanners() {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        com.lzy.okgo.request.base.Request stringRequest =
                (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get("https://server.example/api/Banner/selBanner").tag(this);
        stringRequest.headers("token", token);
        stringRequest.params("type", 3);
        stringRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonobject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // On any other code the previous images stay, unlike the like list, because
                // bannerUrls is cleared only inside this branch.
                if (jsonobject.getIntValue("code") == 200) {
                    List<BannerListBean.DataBean> list = com.alibaba.fastjson.JSON.parseArray(jsonobject.getJSONArray("data").toString(), BannerListBean.DataBean.class);
                    bannerUrls.clear();
                    for (int i = 0; i < list.size(); i++) {
                        bannerUrls.add("https://server.example/" + list.get(i).getImg());
                    }
                    banner.setImages(bannerUrls);
                    // start() comes after setImages, so the banner rebuilds its pages from the new
                    // list and starts auto-play with them.
                    banner.start();
                }
            }
        });
    }
}
