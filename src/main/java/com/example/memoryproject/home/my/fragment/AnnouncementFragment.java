/*
 * Shows a paged, pull-to-refresh list of notices for the clan id saved in preferences, and opens a
 * detail screen when an item's text view is tapped. Views are bound in onCreateView, then initView
 * wires up the adapter, the load-more and refresh listeners and the click handler. Every page
 * request goes through loadNotices, which puts results into the shared notices list that the
 * adapter displays. page, isLastPage and loadGeneration hold the shared paging state. onResume
 * restarts at page 1 each time the fragment becomes visible, so the first fetch happens there
 * rather than in onCreateView.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.VariousDetailsActivity;
import com.example.memoryproject.home.my.adapter.NoticeAdapter;
import com.example.memoryproject.model.NoticeBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告
 */
public class AnnouncementFragment extends Fragment {
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.sp_notice)
    SwipeRefreshLayout spNotice;
    /**
     * Backing list owned by the fragment and handed to NoticeAdapter, which displays it directly;
     * it changes only in onSuccess, followed by notifyDataSetChanged.
     */
    private List<NoticeBean> notices;
    private NoticeAdapter adapter;
    private Context context;
    /**
     * 1-based page number sent with each request; refresh and onResume reset it to 1, and
     * load-more advances it.
     */
    private int page = 1;
    private int clanId;
    private Unbinder unbinder;
    /**
     * Set from the last_page and current_page fields of each accepted response; while true,
     * load-more stops requesting and reports the end.
     */
    private boolean isLastPage=false;
    /**
     * Counter bumped by every refresh request; a response whose captured value no longer matches
     * it is discarded.
     */
    private int loadGeneration;
    /**
     * Kept from getArguments so the click handler can forward the isSelf flag.
     */
    private Bundle arguments;

    public AnnouncementFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        context=getActivity();
        notices=new ArrayList<>();
        arguments = getArguments();
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        rvNotice.setLayoutManager(layoutManager);
        spNotice.setColorSchemeResources(R.color.blue);
        // Read once per view creation, so a later change to the saved clan id is not seen until
        // the view is recreated.
        clanId = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        adapter=new NoticeAdapter(notices);
        rvNotice.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the isLastPage check, so after the end is reported it
                // stays one past the last page until a refresh or onResume resets it to 1.
                page++;
                if(!isLastPage){
                    loadNotices(false);

                }else{
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        spNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                // The spinner is dismissed right after the request is sent, not when the response
                // arrives; loadMoreComplete re-enables load-more for the reloaded list.
                loadNotices(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                spNotice.setRefreshing(false);
            }
        });
        adapter.addChildClickViewIds(R.id.announcement_text2);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeBean bean= (NoticeBean) adapter.getItem(position);
                Intent intent=new Intent(context, VariousDetailsActivity.class);
                intent.putExtra("title", "公告");
                intent.putExtra("id", bean.getId());
                // Without arguments no isSelf extra is sent; with arguments but no such key,
                // Bundle.getBoolean yields false.
                if(arguments != null){
                    boolean self = arguments.getBoolean("isSelf");
                    Logger.d("isSelf:"+self);
                    intent.putExtra("isSelf",self);
                }
                startActivity(intent);
            }
        });
        // The adapter shows this layout in place of rows while notices is empty, e.g. before the
        // first response or when the server returns no items.
        adapter.setEmptyView(R.layout.ggnulllayout);
    }

    private void loadNotices(boolean refresh) {
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        // Each refresh takes a new generation; load-more reuses the current one. Example: onResume
        // starts refresh 1 and a swipe starts refresh 2; when refresh 1's response arrives, 1 != 2
        // and it is ignored. A load-more started before refresh 2 is dropped too, while one
        // started after it applies.
        final int generation = refresh ? ++loadGeneration : loadGeneration;
        OkGo.<String>get("https://test.server.example/api/notice/list")
                .headers("token", token)
                .params("clan_id", clanId)
                .params("page",page)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(generation != loadGeneration){
                            return;
                        }
                        Logger.d(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // A response with any other code leaves the list and paging state
                        // unchanged.
                        if(jsonObject.getIntValue("code")==200){
                            JSONObject data1 = jsonObject.getJSONObject("data");
                            String jsonArray2 = data1.getJSONArray("data").toJSONString();
                            List<NoticeBean> noticeBeans = JSON.parseArray(jsonArray2, NoticeBean.class);
                            // Only a refresh replaces the list; a load-more result is appended
                            // after the existing items.
                            if(refresh){
                                notices.clear();
                            }
                            //判断是否还有下一页
                            isLastPage = UiHelper.getInstance().isNotGreaterThan(data1.getIntValue("last_page"),data1.getString("current_page"));
                            notices.addAll(noticeBeans);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure, so a failed load-more still releases the
                        // loading footer; refresh requests skip it.
                        if(!refresh){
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
        // Each resume reloads from page 1 and, on success, replaces whatever was shown.
        page = 1;
        loadNotices(true);
    }
}
