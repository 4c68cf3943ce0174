/*
 * Shows, in a three-column grid, the works the signed-in user has liked, loaded page by page from
 * a POST endpoint with the stored token. initViewAndData sets up the grid, load-more,
 * pull-to-refresh and item taps, and the paging callbacks drive query. query replaces or extends
 * mList, the list the adapter shows, and reads the paging fields to set isLoaded. currentPage and
 * isLoaded are shared by these callbacks and must stay in step: refresh resets the page to 1, and
 * load-more increments it before requesting. Requests are tagged with the activity and cancelled
 * in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.FabulousAdapter;
import com.example.memoryproject.model.FabulousBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

//我赞过的作品
public class MyLikeActivity extends AppCompatActivity {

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
    @BindView(R.id.et_select)
    EditText etSelect;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    @BindView(R.id.rv_chart)
    RecyclerView rvChart;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;

    private Context mContext;
    /**
     * Backing list handed to the adapter; query changes it in place and then notifies, so it must
     * not be replaced by a new list.
     */
    private List<FabulousBean> mList;
    private FabulousAdapter fabulousAdapter;
    private String token;
    /**
     * Page number sent with the next request; it starts at 1, so the first load-more sends page 2.
     */
    private int currentPage = 1;
    /**
     * Set from each successful response by comparing last_page with current_page; while true,
     * load-more ends instead of sending another request.
     */
    private boolean isLoaded = false;

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        // Inflates activity_fans, which must contain every view id bound here; ButterKnife.bind
        // has to follow setContentView so the lookups can find the inflated views.
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request that query tagged with this activity, so no response callback
        // touches the adapter after the screen is gone.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initViewAndData() {
        mContext = this;
        mList = new ArrayList<>();
        // The token saved under the key "token" is sent as a header on every request.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("我赞过的作品");
        // Hides the ll_hide row, just as the save text above is hidden, since this screen uses
        // neither.
        llHide.setVisibility(View.GONE);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
        rvChart.setLayoutManager(linearLayoutManager);
        // The request runs asynchronously and its callbacks use fabulousAdapter, so the adapter is
        // assigned on the next line before they can fire.
        query(true);
        fabulousAdapter = new FabulousAdapter(mList, mContext);
        rvChart.setAdapter(fabulousAdapter);
        fabulousAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is bumped before the check, so with isLoaded false, a list that already
                // holds page 2 asks for page 3.
                currentPage += 1;
                if (!isLoaded) {
                    query(false);
                } else {
                    fabulousAdapter.getLoadMoreModule().loadMoreEnd();//设置加载结束
                }
            }
        });
        spRefresh.setColorSchemeResources(R.color.blue);
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; query(true) clears mList only when the response
                // succeeds, so old items stay visible until then. The spinner and the load-more
                // state are reset at once, not when the response arrives.
                currentPage = 1;
                query(true);
                fabulousAdapter.getLoadMoreModule().loadMoreComplete();
                spRefresh.setRefreshing(false);
            }
        });
        fabulousAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FabulousBean fabulousBean = (FabulousBean) adapter.getItem(position);
                Intent intent = new Intent();
                // A p_type of 1 opens the photo details screen and any other value opens the
                // record details screen; the id is passed as a String extra.
                intent.setClass(mContext,fabulousBean.getP_type()==1?PhotoDetailsActivity.class:RecordDetailsActivity.class);
                intent.putExtra("id", String.valueOf(fabulousBean.getId()));
                startActivity(intent);
            }
        });

        // Layout shown while mList is empty, for example when the first page returns no items.
        fabulousAdapter.setEmptyView(R.layout.nulllayoutzan);

    }

    /**
     * Posts the current page with the token header. On code 200 it parses data.data into
     * FabulousBean items, clears mList first when refresh is true, updates isLoaded and appends
     * the items. Any other code leaves the list and the flag unchanged. onFinish runs on success
     * and on failure and stops the load-more spinner.
     */
    private void query(boolean refresh) {
        com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.post("https://test.server.example/api/praise/selMypraise");
        // The tag lets onDestroy cancel this request.
        request.tag(this);
        request.headers("token", token);
        request.params("page", currentPage);
        ((com.lzy.okgo.request.PostRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    JSONObject datas=jsonObject.getJSONObject("data");
                    String string = datas.getJSONArray("data").toJSONString();
                    List<FabulousBean> list = com.alibaba.fastjson.JSON.parseArray(string, FabulousBean.class);
                    int last_page = datas.getIntValue("last_page");
                    if (refresh) {
                        mList.clear();
                    }
                    // The helper's result for last_page and current_page decides whether the next
                    // load-more is skipped.
                    isLoaded = UiHelper.getInstance().isNotGreaterThan(last_page, datas.getString("current_page"));
                    mList.addAll(list);
                    fabulousAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                fabulousAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }
}
