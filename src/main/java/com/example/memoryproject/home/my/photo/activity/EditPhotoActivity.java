/*
 * Builds the album-making screen: a pager of template tabs under an auto-playing image banner fed
 * from the server. onCreate binds the annotated views through ButterKnife, then initViewAndData
 * fills six tab titles, creates one ReusePhotoFragment per title, pages them through
 * MusicTypeAdapter and links the SlidingTabLayout. It also configures the banner and sends an OkGo
 * banner request with the stored token; on a 200 code the image paths are prefixed with the server
 * base and the banner starts. onDestroy cancels requests tagged with this activity and then
 * unbinds the views.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.MusicTypeAdapter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.photo.fragment.ReusePhotoFragment;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class EditPhotoActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.edit_banner)
    Banner banner;
    @BindView(R.id.vp_stl)
    ViewPager vp_stl;
    @BindView(R.id.stl_photo)
    SlidingTabLayout stl_photo;
    private Unbinder unbinder;
    /**
     * Tab titles in display order; one fragment is made per title, so fragments stays
     * index-aligned with titles, six entries each.
     */
    private List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private String token;
    /**
     * Banner image URLs, filled only in the request callback, so the banner shows nothing until a
     * successful response.
     */
    private   ArrayList<String> bannerImages ;


    private void initViewAndData() {
        // Read before querybanner, which sends it as the token header.
        token = PrefsUtils.getString(MyApp.getContext(),"token");

        tv_common_title.setText("相册制作");
        tv_common_save.setVisibility(View.GONE);

        titles.add("推荐");
        titles.add("旅行");
        titles.add("回忆");
        titles.add("创意");
        titles.add("节日");
        titles.add("儿童");

        for (int i = 0; i < titles.size(); i++) {
            ReusePhotoFragment reusePhotoFragment = new ReusePhotoFragment();
            fragments.add(reusePhotoFragment);
        }

        // setViewPager follows setAdapter because the tab layout builds its tabs from the pager's
        // adapter and titles.
        MusicTypeAdapter adapter = new MusicTypeAdapter(getSupportFragmentManager(), 1, fragments, titles);
        vp_stl.setAdapter(adapter);
        stl_photo.setViewPager(vp_stl);
        bannerImages = new ArrayList<>();
        // The request runs asynchronously, so the banner settings below are applied before the
        // callback calls setImages and start.
        querybanner();
//        设置banner样式
        banner.setBannerStyle(1);
//        设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
//        设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
//        设置轮播时间
        banner.setDelayTime(2500);
//        设置自动轮播
        banner.isAutoPlay(true);
//        设置指示器位置
        banner.setIndicatorGravity(6);
//        设置banner点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            // Banner taps are ignored.
            @Override
            public void OnBannerClick(int position) {
            }
        });

    }


    private void querybanner(){
        // GET with the stored token header and type=2; tagging it with this activity lets
        // onDestroy cancel it.
        Request request = com.lzy.okgo.OkGo.get("https://test.photoapp.example/api/Banner/selBanner");
        ((Request) request.tag(this)).headers("token", token).params("type", 2).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String json = response.body();
                Logger.d(json);
                //解析数据
                JSONObject j = JSON.parseObject(response.body());
                // fastjson's getIntValue yields 0 when code is absent, which falls to default like
                // any non-200 code and leaves the banner empty.
                int code = j.getIntValue("code");
                switch (code) {
                    case 200:
//                        获取listiong中的数据成功
                        List<BannerListBean.DataBean> list = JSON.parseArray(j.getJSONArray("data").toString(), BannerListBean.DataBean.class);
//                        将请求到的图片信息通过for循环添加至集合中
                        for (int i = 0; i < list.size(); i++) {
                            // Each relative img path is appended to the server base, e.g.
                            // upload/a.jpg becomes the base address followed by upload/a.jpg;
                            // start is called last, after setImages.
                            bannerImages.add("https://test.photoapp.example/"+ list.get(i).getImg());
                        }
//        设置图片集合
                        banner.setImages(bannerImages);
//        banner设置方法全部调用完毕时最后调用
                        banner.start();
                        break;
                    default:
                        break;
                }

            }

        });
    }



    /**
     * ButterKnife routes clicks on back and save here; save is hidden in initViewAndData, and when
     * visible it opens CollectTemplateActivity.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                Intent intent = new Intent(this, CollectTemplateActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_edit_photo);
        // Binds the annotated fields after setContentView and before initViewAndData, which uses
        // them.
        unbinder = ButterKnife.bind(this);
        initViewAndData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any banner request still tagged with this activity before unbind nulls the views
        // its callback would touch.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
    /**
     * The banner calls displayImage for each entry passed to setImages, and Glide loads that URL
     * string into the slide's ImageView.
     */
    public class GlideImageLoader extends ImageLoader {


        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context).load(path).into(imageView);

        }
    }
}
