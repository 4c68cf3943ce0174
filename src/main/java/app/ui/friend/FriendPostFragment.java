/*
 * Shows a paged list of rows from the server below a rotating image banner, set up the same way as
 * the sibling list screen. initViews wires pull-to-refresh, load-more, the row click handlers and
 * a type 5 banner, and onResume loads the first page. loadPosts shares page, isLastPage and items
 * with the refresh and load-more listeners: a refresh clears items before adding the new rows,
 * while load-more appends. A tap opens the author's profile or, depending on the row's type, one
 * of two detail screens for the row's z_id.
 */
package app.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.adapter.LikePingAdapter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.bean.LikePingBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FriendPostFragment extends Fragment implements OnBannerListener {

    private Banner banner;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LikePingAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. loadPosts clears and refills it, and the
     * click handler indexes it by adapter position.
     */
    private List<LikePingBean.DataBeanX.DataBean> items = new ArrayList<>();
    /**
     * Page number sent with each list request. It is reset to 1 on refresh and resume and
     * incremented before each load-more.
     */
    private int page = 1;
    /**
     * Set from the latest successful response's paging data. Once it is true, load-more shows the
     * end state instead of requesting.
     */
    private boolean isLastPage = false;
    private String token;
    /**
     * Banner image addresses, built by putting the server base in front of each returned image
     * path.
     */
    private ArrayList<String> bannerUrls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        initViews(view);
        return view;
    }

    /**
     * The adapter must exist before its load-more module and click ids are configured, and
     * bannerUrls must be created before loadBanners appends to it.
     */
    private void initViews(final View view) {
        banner = view.findViewById(R.id.friend_banner);
        refreshLayout = view.findViewById(R.id.huoping_swip);
        recyclerView = view.findViewById(R.id.huoping_recy);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new LikePingAdapter(items, getContext());
        recyclerView.setAdapter(adapter);
        refreshLayout.measure(0, 0);
        refreshLayout.setRefreshing(true);
        // The layout is measured before the refresh spinner is switched on, then it is switched
        // off at once if isRefreshing() reports it running.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        //设置下拉刷新事件
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1. Items are cleared only when the reply arrives,
                // and the spinner and load-more state are reset at once rather than on completion.
                page = 1;
                loadPosts(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                refreshLayout.setRefreshing(false);
            }
        });

        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A new page is requested only while more remain. For example, after a response
                // reports current_page 2 of last_page 2, the next scroll ends the list instead of
                // asking for page 3.
                if (!isLastPage) {
                    page++;
                    loadPosts(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });


        // Only the author image and the post image raise onItemChildClick.
        adapter.addChildClickViewIds(R.id.ping_head, R.id.siping_img);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Every path that reaches startActivity assigns intent first; the paths that build
                // none return early.
                Intent intent;
                switch (view.getId()) {
                    case R.id.ping_head:
                        intent = new Intent();
                        intent.setClass(FriendPostFragment.this.getContext(), OthersInfoActivity.class);
                        // The profile is opened with the row's user_id, not the row's own id.
                        intent.putExtra("uid", items.get(position).getUser_id() + "");
                        break;
                    case R.id.siping_img:
                        // Type 1 opens the photo detail screen and type 2 the record detail
                        // screen, both with the row's z_id as a string. Any other type does
                        // nothing.
                        if (items.get(position).getType() == 1) {
                            intent = new Intent();
                            intent.setClass(FriendPostFragment.this.getContext(), PhotoDetailsActivity.class);
                            intent.putExtra("id", items.get(position).getZ_id() + "" );
                        } else if (items.get(position).getType() == 2) {
                            intent = new Intent();
                            intent.setClass(FriendPostFragment.this.getContext(), RecordDetailsActivity.class);
                            intent.putExtra("id", items.get(position).getZ_id() + "");
                        } else return;
                        break;
                    default:
                        return;
                }
                FriendPostFragment.this.getContext().startActivity(intent);
            }
        });


        bannerUrls = new ArrayList<>();
        loadBanners();
        //设置好banner
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());//设置图片加载器
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        banner.setDelayTime(5500);//轮播间隔时间
        banner.isAutoPlay(true);//是否为自动轮播
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(this);//设置点击事件
    }

    @Override
    public void OnBannerClick(int position) {

    }

    private void loadBanners() {
        // Same as the other banner loader but requests type 5. On code 200 the image addresses are
        // appended to bannerUrls and the banner is started; any other code leaves it empty.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get("https://test.service.example/api/Banner/selBanner").tag(this)).headers("token", token).params("type", 5)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String jsonbanner = response.body();
                        com.orhanobut.logger.Logger.d(jsonbanner);
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            List<BannerListBean.DataBean> dataBeanList = com.alibaba.fastjson.JSON.parseArray(jsonObject.getJSONArray("data").toString(), BannerListBean.DataBean.class);
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                bannerUrls.add("https://test.service.example/" + dataBeanList.get(i).getImg());
                            }
                            banner.setImages(bannerUrls);//设置图片集合
                            banner.start();
                        }
                    }
                });
    }

    /**
     * The request sends the page counter, so load-more brings the next page
     * back.
     */
    public void loadPosts(final boolean load) {
        // The token is re-read from preferences on every call, so a changed login is picked up at
        // the next load.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // The request is tagged with the fragment and sends page as it reads at the time of the
        // call.
        com.lzy.okgo.request.GetRequest stringRequest = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get("https://test.service.example/api/Discuss/List").tag(this);
        stringRequest.headers("token", token).params("page", page);
        stringRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // Only code 200 changes the list. Any other code, or a failed request, leaves
                // items and isLastPage as they were.
                if (jsonObject.getIntValue("code") == 200) {
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    List<LikePingBean.DataBeanX.DataBean> newlist = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(), LikePingBean.DataBeanX.DataBean.class);
                    if (load) {
                        items.clear();
                    }
                    // The end-of-list flag comes from the response's last_page and current_page
                    // via the shared helper, not from the local page counter.
                    isLastPage = UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"), data.getString("current_page"));
                    items.addAll(newlist);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or failure, so a load-more footer never stays stuck.
                // A refresh call leaves the footer alone here.
                if (!load) adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    /**
     * Loads each banner entry, a full address string, into its ImageView with Glide.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * onResume fills the list on first show and reloads from page 1 whenever the user returns,
     * such as from a detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadPosts(true);
    }
}
