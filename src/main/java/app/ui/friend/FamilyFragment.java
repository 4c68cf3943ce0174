/*
 * Shows a paged list of users from the server below a rotating image banner. initViews wires the
 * list adapter, pull-to-refresh, load-more, the row click handlers and the banner, then starts the
 * banner request. onResume resets page to 1 and loads the first page. The refresh and load-more
 * paths both go through loadFans and share page, isLastPage and items with it: a refresh clears
 * items before adding the new rows, while load-more appends. A row tap either sends a follow
 * request or opens another user's profile for that row's id.
 */
package app.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.LikeHuofenAdpter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.bean.LikeHuofenBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FamilyFragment extends Fragment implements OnBannerListener {

    private Banner banner;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LikeHuofenAdpter adapter;
    /**
     * Backing list shared with the adapter by reference. loadFans clears and refills it, and the
     * click handlers index it by adapter position.
     */
    private List<LikeHuofenBean.DataBeanX.DataBean> items = new ArrayList<>();
    /**
     * Page number sent with the next list request. It is reset to 1 on refresh and resume and
     * incremented before each load-more.
     */
    private int page = 1;
    /**
     * Set from the paging data of the latest successful response. Once it is true, load-more ends
     * instead of requesting another page.
     */
    private boolean isLastPage = false;
    /**
     * Read from preferences at the start of each list or banner request, then reused as the header
     * for follow requests.
     */
    private String token;
    /**
     * Banner image addresses, built by putting the server base in front of each returned image
     * path.
     */
    private ArrayList<String> bannerUrls;

    /**
     * initViews runs before the view is returned, so the list, listeners and banner are all wired
     * before the fragment is shown. No list request is made here; that happens in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family, container, false);
        initViews(view);
        return view;
    }

    /**
     * Order matters here. The adapter must exist before its load-more module and child-click ids
     * are configured, and bannerUrls must be created before loadBanners, whose callback appends to
     * it.
     */
    private void initViews(final View view) {
        banner = view.findViewById(R.id.family_banner);
        refreshLayout = view.findViewById(R.id.huofen_swip);
        recyclerView = view.findViewById(R.id.huofen_recy);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new LikeHuofenAdpter(items, getContext());
        recyclerView.setAdapter(adapter);
        // The layout is measured before the refresh spinner is switched on, then it is switched
        // off at once if isRefreshing() reports it running.
        refreshLayout.measure(0, 0);
        refreshLayout.setRefreshing(true);
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        //设置下拉刷新事件
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to the first page. loadFans(true) clears items only when the
                // response arrives, so the old rows stay visible until then.
                page = 1;
                loadFans(true);
                // The load-more state and the refresh spinner are both reset at once, without
                // waiting for the request to return.
                adapter.getLoadMoreModule().loadMoreComplete();
                refreshLayout.setRefreshing(false);
            }
        });

        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page advances only while more pages remain. For example, once the page 3
                // response reports last_page 3, isLastPage is true and the next scroll shows the
                // end state instead of requesting page 4.
                if (!isLastPage) {
                    page++;
                    loadFans(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });


        // Only these two child views raise onItemChildClick, so other taps on a row are not
        // handled here.
        adapter.addChildClickViewIds(R.id.family_guanzhu, R.id.family_head);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // findViewById matches the view itself, so for the follow button this is the
                // tapped TextView. The head branch does not use it.
                TextView follow = view.findViewById(R.id.family_guanzhu);
                switch (view.getId()) {
                    case R.id.family_guanzhu:
                        // A follow request is sent only while the label shows the unfollowed text.
                        // A success changes the label, so a second tap sends nothing.
                        if (follow.getText().equals("关注")) {
                            ((com.lzy.okgo.request.PostRequest) com.lzy.okgo.OkGo.post("https://test.service.example/api/user/myAttention").tag(this))
                                    .headers("token", token)
                                    .params("fansid", items.get(position).getId())
                                    .execute(new com.lzy.okgo.callback.StringCallback() {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                            com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(response.body());
                                            // Any code other than 200 shows the server's msg and
                                            // leaves the label unchanged.
                                            if (reply.getIntValue("code") != 200) {
                                                Toast.makeText(MyApp.getContext(), reply.getString("msg"), Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            Toast.makeText(MyApp.getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                                            follow.setText("已关注");
                                        }
                                    });
                        }
                        break;
                    case R.id.family_head:
                        // Opens the profile screen, passing the row's id as a string extra named
                        // uid.
                        Intent intent = new Intent();
                        intent.setClass(FamilyFragment.this.getContext(), OthersInfoActivity.class);
                        intent.putExtra("uid", items.get(position).getId() + "");
                        FamilyFragment.this.getContext().startActivity(intent);
                        break;
                }
            }
        });


        // Must be created before loadBanners, because its success callback adds to this list.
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

    /**
     * Fetches the page held in page at call time. On code 200 the rows replace items when load is
     * true and are appended when it is false. requestPage records which page was asked for, so a
     * late load-more reply can be recognised after a refresh.
     */
    private void loadFans(final Boolean load) {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        final int requestPage = page;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get("https://test.service.example/api/user_fans/huoFen").tag(this)).headers("token", token)
                .params("page", page))
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // An appended page is dropped if a refresh has reset the page since it was requested.
                        if (!load && page < requestPage) {
                            return;
                        }
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                            // The rows sit in a nested data array inside the data object. They are
                            // re-serialised and parsed into row beans.
                            List<LikeHuofenBean.DataBeanX.DataBean> newlist = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(),
                                    LikeHuofenBean.DataBeanX.DataBean.class);
                            if (load) {
                                items.clear();
                            }
                            // The end-of-list flag is derived from the response's last_page and
                            // current_page by a shared helper, so it follows the page the server
                            // reports rather than the local counter.
                            isLastPage = UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"), data.getString("current_page"));
                            items.addAll(newlist);
                            // The whole list is redrawn after each page, not just the inserted
                            // range.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after success or failure, so the load-more footer is
                        // released even when the request fails. Refreshes reset it in the refresh
                        // listener instead.
                        if (!load) adapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }

    /**
     * Requests type 6 banners. On code 200 each image path is appended to bannerUrls and the
     * banner is started with the full list; any other code leaves the banner empty.
     */
    private void loadBanners() {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get("https://test.service.example/api/Banner/selBanner").tag(this)).headers("token", token).params("type", 6)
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

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Loads each banner entry, here a full address string, into its ImageView with Glide.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * This runs on every resume, including right after creation, so it provides the first fill and
     * reloads page 1 when the user returns from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadFans(true);
    }
}
