/*
 * Shows a searchable, paged list of users loaded from a remote endpoint, with pull-to-refresh and
 * load-more. query posts the token, page number and search text; on a code 200 reply it either
 * replaces mList or appends to it, and FansAdapter displays the list. The refresh, load-more and
 * search handlers share currentPage, selectCont and isLoaded: each one resets or advances
 * currentPage before calling query. isLoaded decides whether load-more fetches again or ends.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.FansAdapter;
import com.example.memoryproject.model.FollowBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝
 */
public class FansActivity extends AppCompatActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.rv_chart)
    RecyclerView rvChart;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;
    @BindView(R.id.et_select)
    EditText etSelect;
    private Context mContext;
    private List<FollowBean> mList;
    private FansAdapter fansAdapter;
    /**
     * Page numbers start at 1. Refresh and search reset the page to 1, and load-more increments it
     * before querying.
     */
    private int currentPage = 1;
    /**
     * Sent as the content parameter. It is empty until the user submits a search, and the value is
     * kept for later pages and refreshes.
     */
    private String selectCont = "";
    private String token;
    /**
     * Set after each accepted reply by UiHelper.isNotGreaterThan from last_page and current_page.
     * While it is true, load-more ends instead of sending a request.
     */
    private boolean isLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mContext = this;
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("关注");
        token = PrefsUtils.getString(MyApp.getContext(), "token");

        mList = new ArrayList<>();

        //设置线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvChart.setLayoutManager(linearLayoutManager);
        // query(true) clears mList when its reply is accepted, so this first load starts a fresh
        // list. Its callback uses fansAdapter, which is assigned just below.
        query(true);
        fansAdapter = new FansAdapter(mList, mContext);
        rvChart.setAdapter(fansAdapter);

        spRefresh.setColorSchemeResources(R.color.blue);
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                query(true);
                // Marks any pending load-more as finished. The refresh spinner is hidden right
                // away, not when the reply arrives.
                fansAdapter.getLoadMoreModule().loadMoreComplete();
                spRefresh.setRefreshing(false);
            }
        });

        fansAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before fetching; for example, from page 1 the request asks for
                // page 2. When isLoaded is already true, no request is sent and the list is marked
                // as ended.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    fansAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        etSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for other
                // actions lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    // The trimmed text replaces selectCont and the page goes back to 1, so
                    // query(true) replaces the list with the first page of matches.
                    selectCont = etSelect.getText().toString().trim();
                    query(true);
                    KeyboardUtils.hideSoftInput(etSelect);
                    fansAdapter.getLoadMoreModule().loadMoreComplete();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * isFirst decides whether an accepted reply replaces mList (first load, refresh, search) or
     * appends to it (load-more).
     */
    private void query(boolean isFirst) {
        Request get = com.lzy.okgo.OkGo.post("https://test.app.example/api/user/attentionList")
                .tag(this)
                .headers("token", token)
                .params("page", currentPage)
                .params("content", selectCont);
        get.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // Replies with any other code leave mList and isLoaded unchanged, while onFinish
                // still runs.
                if (jsonObject.getIntValue("code") == 200) {
                    com.alibaba.fastjson.JSONObject obj = jsonObject.getJSONObject("data");
                    // The rows sit two levels down, in data.data of the reply. last_page and
                    // current_page are read from the outer data object.
                    List<FollowBean> followBeanList = com.alibaba.fastjson.JSON.parseArray(obj.getJSONArray("data").toJSONString(), FollowBean.class);
                    // The list is cleared only once the reply has been accepted and parsed, so the
                    // old rows stay until new ones are ready.
                    if (isFirst) mList.clear();
                    int total = obj.getIntValue("last_page") ;
                    isLoaded = UiHelper.getInstance().isNotGreaterThan(total,obj.getString("current_page"));
                    mList.addAll(followBeanList);
                    fansAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the load-more footer always leaves its
                // loading state.
                fansAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every request that query tagged with this activity.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
