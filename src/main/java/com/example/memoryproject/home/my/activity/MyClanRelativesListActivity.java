/*
 * Shows the signed-in user's clan associations as a server-fetched paged list with pull-to-refresh
 * and load-more. onCreate binds views, and initData creates the adapter and listeners. onResume
 * resets to page 1 and calls query(true), so the list reloads each time the screen comes back to
 * the foreground, including right after creation. query fetches one page using the saved token and
 * either replaces or extends mList, which the adapter shares. It also updates isLoaded from the
 * server's paging fields. Tapping an item opens one of two management screens, chosen by its clan
 * type.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.TianqiClanAdapter;
import com.example.memoryproject.home.my.bean.MyClanListBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MyClanRelativesListActivity extends AppCompatActivity {


    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.sp_common)
    SwipeRefreshLayout spCommon;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    /**
     * This is the same list instance the adapter holds. query changes it in place and then
     * notifies the adapter, so it must not be reassigned after initData.
     */
    private List<MyClanListBean> mList;
    private Context mContext;
    private String token;
    private TianqiClanAdapter tianqiClanAdapter;
    /**
     * Page number, starting at 1, sent as the "page" request parameter.
     */
    private int currentPage = 1;
    /**
     * Once true, load-more ends instead of requesting another page. Each successful response
     * resets it.
     */
    private boolean isLoaded = false;

    private void initData() {
        // Read once here, so a token saved later is not seen until the activity is recreated.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        mList = new ArrayList<>();
        mContext = this;
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("我的宗亲联谊会列表");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCommon.setLayoutManager(layoutManager);
        tianqiClanAdapter = new TianqiClanAdapter(mList);
        rvCommon.setAdapter(tianqiClanAdapter);
        spCommon.setColorSchemeResources(R.color.blue);
        spCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, and query(true) clears mList before adding that
                // page. Because query is asynchronous, the spinner stops right away, before the
                // response arrives.
                currentPage = 1;
                query(true);
                tianqiClanAdapter.getLoadMoreModule().loadMoreComplete();
                spCommon.setRefreshing(false);
            }
        });

        tianqiClanAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // currentPage is advanced before the request, so the next query asks the server
                // for the following page.
                if (!isLoaded) {
                    currentPage++;
                    query(false);
                } else {
                    tianqiClanAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        tianqiClanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyClanListBean item = (MyClanListBean) adapter.getItem(position);
                Logger.d(item.toString());
                Intent intent = new Intent();
                // Clan type 0 opens ManageWelcomeRHActivity, and any other value opens
                // BusinessAdministrationActivity. Both screens receive the clan's name and id.
                if (item.getClan_type() == 0) {
                    intent.setClass(mContext, ManageWelcomeRHActivity.class);

                } else {
                    intent.setClass(mContext, BusinessAdministrationActivity.class);
                }
                intent.putExtra("name", item.getClan_name());
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * When isshuaxin is true, the fetched page replaces the list (refresh). When it is false, the
     * page is appended and onFinish completes the load-more state.
     */
    private void query(boolean isshuaxin) {
        com.lzy.okgo.request.base.Request par = com.lzy.okgo.OkGo.get("https://test.genealogy.example/api/clan/myclanList");
        ((com.lzy.okgo.request.GetRequest) par.tag(this)).headers("token", token);
        ((com.lzy.okgo.request.GetRequest) par.params("page", currentPage)).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // Expects a body shaped like
                // {"code":200,"data":{"data":[...],"last_page":n,"current_page":m}}. Any other
                // code leaves the list as it was.
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = json.getIntValue("code");
                if (code == 200) {
                    JSONObject data = json.getJSONObject("data");
                    String data1 = data.getJSONArray("data").toJSONString();
                    List<MyClanListBean> beanList = com.alibaba.fastjson.JSON.parseArray(data1, MyClanListBean.class);
                    // The list is cleared only after a page has been parsed, so a refresh that
                    // fails keeps the old rows.
                    if (isshuaxin) {
                        mList.clear();
                    }

                    int last_page = data.getIntValue("last_page");
                    String current_page = data.getString("current_page");
                    // UiHelper compares the server's last page number with the current page string
                    // to set isLoaded.
                    isLoaded = UiHelper.getInstance().isNotGreaterThan(last_page, current_page);
                    mList.addAll(beanList);

                    //更新数据
                    tianqiClanAdapter.notifyDataSetChanged();
                }
                // Set after every response, whatever its code, so the adapter has its empty layout
                // whenever the list ends up empty.
                tianqiClanAdapter.setEmptyView(R.layout.nulllayoutzq);
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure. Refresh skips this step because
                // onRefresh already called loadMoreComplete.
                if (!isshuaxin) tianqiClanAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    @OnClick(R.id.ll_common_back)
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
        setContentView(R.layout.activity_my_clan_relatives_list);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1 and resets paging.
        currentPage = 1;
        query(true);
    }
}
