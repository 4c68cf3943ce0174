/*
 * Shows a clan's dynamic posts as a paged list. Each page is loaded with a GET request carrying
 * the stored token and clan_id, and the screen offers pull-to-refresh, load-more and a tap that
 * opens a post's detail screen. onCreateView binds the views and calls initView, which reads the
 * isSelf argument, wires the adapter listeners and sets an empty view; loadDynamicList fills
 * lifeTrendsList in its callback. page and isLastPage are shared by the listeners and the loader,
 * and onResume reloads from page 1 on every resume. The publish row and the group-chat icon open
 * their own activities through onClick.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.DynamicDetailActivity;
import com.example.memoryproject.home.my.activity.PublishDynamicActivity;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.home.my.adapter.LifeTrendsAdapter;
import com.example.memoryproject.model.LifeTrendsBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends Fragment {


    @BindView(R.id.public_icon)
    ImageView publicIcon;
    @BindView(R.id.dynamic_rl)
    RelativeLayout dynamicRl;
    @BindView(R.id.dynamic_rv)
    RecyclerView dynamicRv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.group_chat)
    ImageView groupChat;

    private Unbinder unbinder;
    //设置token和clan_id
    private String token;
    //族群ID
    private int clanId;
    private Context context;
    private LifeTrendsAdapter adapter;
    /**
     * Sent as the "page" query parameter; reset to 1 on refresh and resume, and raised by one per
     * load-more.
     */
    private int page = 1;
    /**
     * Updated from each successful response; when true, load-more ends the list instead of
     * requesting.
     */
    private boolean isLastPage = false;
    /**
     * Backing list handed to the adapter, so loader changes show after notifyDataSetChanged.
     */
    private List<LifeTrendsBean> lifeTrendsList = new ArrayList<>();


    private void initView() {
        // When arguments exist and isSelf is false or absent, the group-chat icon and publish row
        // are hidden. With no arguments at all, both stay visible.
        Bundle bundle = getArguments();
        if (bundle != null){
            boolean isSelf = bundle.getBoolean("isSelf");
            if (!isSelf){
                groupChat.setVisibility(View.GONE);
                dynamicRl.setVisibility(View.GONE);
            }
        }

        context = getActivity();
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // Read once here and sent as clan_id with every list request.
        clanId = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        dynamicRv.setLayoutManager(layoutManager);
        adapter = new LifeTrendsAdapter(lifeTrendsList, context);
        dynamicRv.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.blue);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and load-more and hides the spinner at once, without waiting for
                // the reply.
                page = 1;
                loadDynamicList(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page advances before the isLastPage check, even when no request follows.
                page++;
                if (!isLastPage){
                    loadDynamicList(false);
                }else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The tapped post is passed whole to DynamicDetailActivity under the
                // "Dynamic_listBean" extra.
                LifeTrendsBean bean = (LifeTrendsBean) baseQuickAdapter.getItem(i);
                Intent intent = new Intent(context, DynamicDetailActivity.class);
                intent.putExtra("Dynamic_listBean", bean);
                startActivity(intent);
            }
        });

        // Shown by the adapter while lifeTrendsList is empty.
        adapter.setEmptyView(R.layout.dtnullayout);

    }




    private void loadDynamicList(boolean isRefresh) {
        // The second page, for example, is requested with clan_id and page=2 as query parameters.
        com.lzy.okgo.request.GetRequest request = OkGo.get("https://test.memory.example/api/dynamic/list");
        request.tag(this);
        request.headers("token", token);
        request.params("clan_id", clanId);
        request.params("page", page);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                JSONObject resultJson = JSON.parseObject(response.body());
                if (resultJson.getIntValue("code") == 200) {
                    JSONObject dataJson = resultJson.getJSONObject("data");
                    List<LifeTrendsBean> listBeans = JSON.parseArray(dataJson.getJSONArray("data").toJSONString(),LifeTrendsBean.class);
                    // Clearing happens only after a successful reply, so a failed refresh keeps
                    // the old posts.
                    if (isRefresh){
                        lifeTrendsList.clear();
                    }
                    // isLastPage comes from UiHelper comparing this response's last_page with its
                    // current_page.
                    isLastPage = UiHelper.getInstance().isNotGreaterThan(dataJson.getIntValue("last_page"),dataJson.getString("current_page"));
                    lifeTrendsList.addAll(listBeans);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so a load-more always releases its footer;
                // refreshes were already reset in onRefresh.
                if (!isRefresh) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }







    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.dynamic_rl, R.id.group_chat})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.dynamic_rl:
                intent = new Intent(getActivity(), PublishDynamicActivity.class);
                break;
            case R.id.group_chat:
                //跳转到群聊天
                intent = new Intent(getActivity(), SodalityChatActivity.class);
                break;
            // Any other id returns before startActivity, so the call below never gets a null
            // intent.
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page 1 and replaces the list on success.
        page = 1;
        loadDynamicList(true);
    }
}
