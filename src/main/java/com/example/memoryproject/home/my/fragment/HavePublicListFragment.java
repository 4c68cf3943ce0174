/*
 * Shows advertisements in one of two modes, chosen by the fragment's title. When the title equals
 * "已发布的广告", one unpaged list is fetched from yiList and replaces the contents each time. Any other
 * title fetches pages from weiList, with load-more paging and a tap that opens UpdateAdActivity.
 * Every response is written into adList, which the adapter shares, and the adapter is then
 * notified. onResume and pull-to-refresh both reset page to 1 and reload. A "check" child in any
 * row opens the ad image in a popup viewer.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.UpdateAdActivity;
import com.example.memoryproject.home.my.adapter.TianQiAdList;
import com.example.memoryproject.model.AdListBean;
import com.example.memoryproject.utils.CustomImageViewerPopup;
import com.example.memoryproject.utils.GlideImageLoader2;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HavePublicListFragment extends Fragment {

    private String token;
    private int clanId;
    /**
     * One-based page number sent with each request; load-more increments it, and refresh and
     * resume reset it to 1.
     */
    private int page = 1;
    /**
     * Updated only by unpublished-mode responses, since published mode has no paging.
     */
    private boolean isLastPage = false;
    @BindView(R.id.common_recycler_view)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_fresh)
    SwipeRefreshLayout commonFresh;
    /**
     * Used only as the source view for the image viewer popup.
     */
    @BindView(R.id.image2)
    ImageView image2;

    /**
     * Passed to the adapter and changed in place, so notifyDataSetChanged shows the new contents.
     */
    private List<AdListBean> adList = new ArrayList<>();

    private TianQiAdList adapter;
    private Unbinder unbinder;

    private String title;
    private Context context;
    /**
     * Derived from title in initViews and used to pick the adapter type, the endpoint and the
     * response shape.
     */
    private boolean isPublished;

    /**
     * The title is also kept in arguments, so it survives the system recreating the fragment.
     */
    public static HavePublicListFragment newInstance(String title){
        HavePublicListFragment fragment = new HavePublicListFragment();
        // onCreate reads the title back from the arguments, so the Bundle copy is the one that
        // counts after recreation.
        fragment.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, title stays as it was; if it is null, isPublished later becomes
        // false.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_have_public_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews(){
        this.context = this.getActivity();
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        clanId = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        // Exact string match. A null or different title selects unpublished mode, which gives
        // adapter type 2 below.
        isPublished = TextUtils.equals(title, "已发布的广告");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        commonRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TianQiAdList(adList, context, isPublished ? 1 : 2);
        commonRecyclerView.setAdapter(adapter);
        commonFresh.setColorSchemeResources(R.color.blue);
        commonFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped and load-more is reset as soon as the request is sent,
                // not when its response arrives.
                page = 1;
                HavePublicListFragment.this.loadAds(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                commonFresh.setRefreshing(false);
            }
        });

        // Published mode registers neither load-more nor item taps, so its list is a single
        // unpaged result.
        if(!isPublished) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // page advances even when isLastPage is already true. For example, with
                    // last_page 3 and page 3 loaded, the next load-more sets page to 4 and ends
                    // paging without a request; refresh or resume resets it to 1.
                    page++;
                    if (!isLastPage) {
                        HavePublicListFragment.this.loadAds(false);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            });
            adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The tapped ad's id is the only data passed to UpdateAdActivity.
                    AdListBean bean = (AdListBean) adapter.getItem(position);
                    Intent intent = new Intent(context, UpdateAdActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }
            });
        }
        // Child clicks only reach the listener below for view ids registered here.
        adapter.addChildClickViewIds(R.id.check);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                AdListBean bean = (AdListBean) adapter.getItem(position);
                CustomImageViewerPopup popup = new CustomImageViewerPopup(getContext());
                // The full image URL is the server host with the bean's img path appended.
                popup.setSingleSrcView(image2, "https://server.example/" + bean.getImg());
                popup.setXPopupImageLoader(new GlideImageLoader2());
                new com.lxj.xpopup.XPopup.Builder(getContext()).asCustom(popup);
                popup.show();
            }
        });
    }

    private void loadAds(final boolean refresh){
        // The page parameter is sent in both modes, though only unpublished mode reads paging
        // fields from the response.
        com.lzy.okgo.OkGo.<String>get(isPublished ? "https://server.example/api/advertisement/yiList" : "https://server.example/api/advertisement/weiList")
                .tag(this)
                .headers("token", token)
                .params("clan_id", clanId)
                .params("page", page)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        // Any other code leaves adList unchanged and sends no notify.
                        if(jsonObject.getIntValue("code") == 200) {
                            if(!isPublished) {
                                com.alibaba.fastjson.JSONObject dataObject = jsonObject.getJSONObject("data");
                                // In unpublished mode "data" is an object holding the page array
                                // under its own "data" key plus last_page and current_page.
                                List<AdListBean> adListBeans = com.alibaba.fastjson.JSON.parseArray(dataObject.getJSONArray("data").toJSONString(), AdListBean.class);
                                // The list is cleared only after parsing succeeds, and only on
                                // refresh, so load-more appends to the current rows.
                                if(refresh) adList.clear();
                                // last_page is read as an int and current_page as a string before
                                // UiHelper compares them.
                                isLastPage = UiHelper.getInstance().isNotGreaterThan(dataObject.getIntValue("last_page"), dataObject.getString("current_page"));
                                adList.addAll(adListBeans);
                            } else {
                                List<AdListBean> adListBeans = com.alibaba.fastjson.JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), AdListBean.class);
                                // In published mode "data" is the array itself, and the list is
                                // always replaced.
                                adList.clear();
                                adList.addAll(adListBeans);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs whether or not the request succeeded, so a load-more is
                        // always released; refreshes rely on onRefresh's own loadMoreComplete
                        // call.
                        if(!refresh) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first display, which is what fills the list, since initViews loads
        // nothing.
        page = 1;
        loadAds(true);
    }
}
