/*
 * Lists a clan's posts one page at a time, with pull-to-refresh, load-more, and per-row approve
 * and reject actions. query fetches a page of type 1 posts for the clan id stored under
 * "manager_id". It replaces mList on a first load and appends on later loads. manage sends the
 * chosen action for one post and removes its row on success. Tapping a row opens the detail
 * screen. Every onResume reloads page one, and onDestroy cancels all requests tagged with this
 * activity.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.MgClanAdapter;
import com.example.memoryproject.model.LifeTrendsBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class DynamicManagementActivity extends AppCompatActivity {

    /**
     * The page number sent with the next query. Refresh and onResume reset it to 1, and each
     * load-more adds 1 first.
     */
    private int currentPage = 1;
    /**
     * Set after each successful query from the last and current page numbers in the reply. Once
     * true, load-more shows the end state instead of requesting.
     */
    private boolean isLoaded = false;
    private MgClanAdapter mgClanAdapter;
    private List<LifeTrendsBean> mList = new ArrayList<>();
    private Context mContext;
    private String token;
    private int clan_id;
    @BindView(R.id.iv_common_back)        ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)        LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)       TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)        TextView tvCommonSave;
    @BindView(R.id.iv_select_group)       ImageView ivSelectGroup;
    @BindView(R.id.rv_list)               RecyclerView rvList;
    @BindView(R.id.sp_fresh)              SwipeRefreshLayout spFresh;
    @BindView(R.id.rl_common)             RelativeLayout rlCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_management);
        StatusBarUtils.setStatusBarTransparent(DynamicManagementActivity.this);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mContext = this;
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // The clan id comes from the "manager_id" preference key, not from "clan_id".
        clan_id = PrefsUtils.getInt(MyApp.getContext(), "manager_id");
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("动态管理");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mgClanAdapter = new MgClanAdapter(mList, mContext);
        rvList.setAdapter(mgClanAdapter);
        spFresh.setColorSchemeResources(R.color.blue);

        //下拉刷新
        spFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page and requests it, then ends the load-more state and
                // spinner at once without waiting for the reply.
                currentPage = 1;
                query(true);
                mgClanAdapter.getLoadMoreModule().loadMoreComplete();
                spFresh.setRefreshing(false);
            }
        });
        mgClanAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the check, so when isLoaded is already true the
                // counter still moves ahead. The next refresh or resume resets it.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    mgClanAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        mgClanAdapter.addChildClickViewIds(R.id.tv_select_agree, R.id.tv_select_delete, R.id.rl_wrap_tainqi);
        mgClanAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                LifeTrendsBean item = (LifeTrendsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_select_agree:
                        // Approve sends type 2 and delete sends type 1. manage picks its toast
                        // text by this value.
                        manage(item.getId(), 2);
                        break;
                    case R.id.tv_select_delete:
                        manage(item.getId(), 1);
                        break;
                    case R.id.rl_wrap_tainqi:
                        Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                        // The bean travels as a Serializable extra, which matches the
                        // getSerializableExtra cast in the detail screen.
                        intent.putExtra("Dynamic_listBean", item);
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and whenever the screen returns to view. This reloads page one,
        // so a post deleted in the detail screen disappears from the list.
        currentPage = 1;
        query(true);
    }

    @Override
    protected void onDestroy() {
        // Cancels every list and manage request tagged with this activity, so no callback touches
        // the adapter after the activity is destroyed.
        com.lzy.okgo.OkGo.getInstance().cancelTag(DynamicManagementActivity.this);
        super.onDestroy();
    }

    /**
     * Sends the approve or reject action for one post as a GET request with the id and type as
     * query parameters.
     */
    private void manage(int ids, int type) {
        String url = "https://test.clan-service.example/api/dynamic/guanLi";
        Request gla = com.lzy.okgo.OkGo.get(url);
        gla.tag(DynamicManagementActivity.this);
        gla.headers("token", token);
        gla.params("id", ids);
        gla.params("type", type);
        gla.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject object = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (object.getIntValue("code") == 200) {
                    ToastUtils.showShort(type == 1 ? "成功拒绝" : "审核通过");
                    // Removes the row holding the handled post, wherever it now sits in the list.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getId() == ids) {
                            mgClanAdapter.removeAt(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    private void query(boolean isFirstLoad) {
        String url = "https://test.clan-service.example/api/dynamic/list";
        Request dl = com.lzy.okgo.OkGo.get(url);
        dl.tag(DynamicManagementActivity.this);
        dl.headers("token", token);
        dl.params("clan_id", clan_id);
        dl.params("page", currentPage);
        dl.params("type", 1);
        dl.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject data = com.alibaba.fastjson.JSON.parseObject(response.body());
                // A non-200 code leaves the list and isLoaded unchanged.
                if (data.getIntValue("code") == 200) {
                    JSONObject r = data.getJSONObject("data");
                    // The paged reply nests the items under data.data, with the paging fields
                    // alongside them under data.
                    List<LifeTrendsBean> list = com.alibaba.fastjson.JSON.parseArray(r.getJSONArray("data").toJSONString(), LifeTrendsBean.class);
                    // A first load replaces the whole list. A load-more appends to it, so page 2
                    // rows follow page 1 rows.
                    if (isFirstLoad) {
                        mList.clear();
                    }
                    isLoaded = UiHelper.getInstance().isNotGreaterThan(r.getIntValue("last_page"), r.getString("current_page"));
                    mList.addAll(list);
                    mgClanAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // onFinish runs whether the request succeeded or failed, so a pending load-more
                // always leaves its loading state. First loads skip this because refresh already
                // completed it.
                if (!isFirstLoad) {
                    mgClanAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
