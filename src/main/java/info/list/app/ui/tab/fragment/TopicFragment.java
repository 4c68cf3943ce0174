/*
 * Builds the list and banner once per created view, then fills them through two OkGo requests
 * carrying the token from prefs. items, page and isLastPage are shared by the refresh, load-more
 * and resume paths: page 1 with load true replaces items, a higher page with load false appends.
 * Each reply sets isLastPage, which decides whether load-more fetches again or shows the end.
 */
package info.list.app.ui.tab.fragment;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.my.adapter.LikeSixinAdapter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.bean.LikeSiXinBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Private-message tab of the message centre: a banner and a paged list of the messages others
 * sent the user, with pull-to-refresh and load-more; a row opens the chat with its sender.
 */
public class TopicFragment extends Fragment implements OnBannerListener {

    private Banner banner;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LikeSixinAdapter adapter;
    /**
     * Backing data of the rows: the click handler reads the tapped row from it, and loadMessages
     * clears or extends it before notifying the adapter.
     */
    private List<LikeSiXinBean.DataBeanX.DataBean> items = new ArrayList<>();
    private int page = 1;
    private boolean isLastPage = false;
    private String token;
    private ArrayList<String> bannerUrls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        banner = view.findViewById(R.id.topic_banner);
        refreshLayout = view.findViewById(R.id.topic_swip);
        recyclerView = view.findViewById(R.id.topic_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LikeSixinAdapter(items, getContext());
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before loading so refresh fetches the first page whatever page load-more
                // reached; load true then clears items when the reply arrives.
                page = 1;
                loadMessages(true);
                // Both calls run at once, not on the reply: loadMoreComplete returns the footer to
                // its ready state after an earlier loadMoreEnd, and the spinner hides before the
                // list changes.
                adapter.getLoadMoreModule().loadMoreComplete();
                refreshLayout.setRefreshing(false);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 2 of 3, page becomes 3 and its rows are appended; once a
                // reply marks the last page, the next call shows the end footer instead of
                // requesting.
                if (!isLastPage) {
                    page++;
                    loadMessages(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                LikeSiXinBean.DataBeanX.DataBean item = items.get(position);
                Intent intent = new Intent(getContext(), MyChatActivity.class);
                // The chat screen receives the sender's id as receive_id and the nickname to show.
                intent.putExtra("receive_id", item.getXinxi_ren_id());
                intent.putExtra("nickname", item.getNickname());
                startActivity(intent);
            }
        });

        // The banner request is sent before the options below are set; OkGo delivers its reply
        // later on the main thread, after setup is done.
        bannerUrls = new ArrayList<>();
        loadBanners();
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(5500);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(this);
    }

    /**
     * load set to true replaces the list, and false appends the next page to it.
     */
    private void loadMessages(final boolean load) {
        // Read again on each call, so a token changed in prefs since the last request is the one
        // sent.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        OkGo.<String>get("https://test.service.example/api/chat/sixinList")
                .tag(this)
                .headers("token", token)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Any other code leaves items, isLastPage and the shown rows unchanged.
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            List<LikeSiXinBean.DataBeanX.DataBean> newlist = JSON.parseArray(data.getJSONArray("data").toJSONString(),
                                    LikeSiXinBean.DataBeanX.DataBean.class);
                            // Clearing only here, inside the reply, keeps the old rows on screen
                            // until the new page arrives.
                            if (load) {
                                items.clear();
                            }
                            // Computed before the rows are added, from last_page read as an int
                            // and current_page read as a string.
                            isLastPage = UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"), data.getString("current_page"));
                            items.addAll(newlist);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Only an appending load put the footer into its loading state, so only it
                        // is completed here; OkGo calls onFinish after success and failure alike.
                        if (!load) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Requests banner type 4, the private-message tab's banners.
     */
    private void loadBanners() {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        OkGo.<String>get("https://test.service.example/api/Banner/selBanner")
                .tag(this)
                .headers("token", token)
                .params("type", 4)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Any other code leaves the banner with no images and not started.
                        if (jsonObject.getIntValue("code") == 200) {
                            List<BannerListBean.DataBean> dataBeanList = JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), BannerListBean.DataBean.class);
                            // Each img is relative, so it is prefixed with the server's base
                            // address; bannerUrls is created fresh in initViews just before this
                            // runs.
                            for (BannerListBean.DataBean bean : dataBeanList) {
                                bannerUrls.add("https://test.service.example/" + bean.getImg());
                            }
                            banner.setImages(bannerUrls);
                            banner.start();
                        }
                    }
                });
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * The banner calls this for each entry of bannerUrls, and Glide loads that url into the
     * slide's ImageView.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so the list fills on open and reloads page 1
        // on return from a chat.
        page = 1;
        loadMessages(true);
    }
}
