/*
 * Lists the activities of the clan whose id is stored under "manager_id", page by page, with
 * pull-to-refresh, load-more, a detail screen and deletion. mList is shared by the adapter and
 * both network callbacks: query replaces it when isFirst is true and appends to it otherwise, and
 * delete removes one row through the adapter. onResume resets currentPage to 1 and reloads, so the
 * list refreshes whenever the screen returns, including after PublishActivity opened from the save
 * button. isLoaded comes from the server's last_page and current_page and decides whether the
 * load-more footer ends or is reset.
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
import com.example.memoryproject.home.my.adapter.MoveAboutTwoAdapter;
import com.example.memoryproject.model.MoveAboutBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ActivityManagement extends AppCompatActivity {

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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sp_fresh)
    SwipeRefreshLayout spFresh;
    @BindView(R.id.tv_hideorshow)
    TextView tvHide;

    /**
     * Set to this activity in initData and used for the layout manager, the adapter and the
     * intents.
     */
    private Context mContext;
    private MoveAboutTwoAdapter moveAboutTwoAdapter;

    private String token;
    /**
     * Read from "manager_id" and sent as clan_id with each list request.
     */
    private int clan_id;
    /**
     * Page number sent to the server, starting at 1. onResume and pull-to-refresh reset it to 1,
     * and each load-more increments it before querying.
     */
    private int currentPage = 1;
    /**
     * True once the paging fields show the fetched page is the last one; query's onFinish reads
     * it.
     */
    private boolean isLoaded = false;
    /**
     * The same list instance is handed to the adapter, so changes made here show after
     * notifyDataSetChanged or through adapter.removeAt.
     */
    private List<MoveAboutBean> mList = new ArrayList<>();

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                startActivity(new Intent(this, PublishActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_dynamic_management);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first list load comes from here rather
        // than from initData.
        currentPage = 1;
        query(true);
    }

    private void initData() {
        mContext = this;
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        clan_id = PrefsUtils.getInt(MyApp.getContext(), "manager_id");

        // Weight 1 lets the refresh layout take the space left over when its parent is a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0F
        );
        layoutParams.setMargins(0, 0, 0, 0);
        spFresh.setLayoutParams(layoutParams);
        spFresh.setPadding(0, 0, 0, 0);
        spFresh.setBackgroundResource(R.color.my_need_color_small);

        tvCommonSave.setText("发布活动");
        tvCommonTitle.setText("活动管理");
        tvHide.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        spFresh.setColorSchemeResources(R.color.blue);

        moveAboutTwoAdapter = new MoveAboutTwoAdapter(mList, mContext);
        rvList.setAdapter(moveAboutTwoAdapter);

        // Each scroll-to-end event fetches the next page and appends it, because isFirst is false.
        moveAboutTwoAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                query(false);
            }
        });

        // Resets to page 1 and reloads. The spinner is hidden right away, without waiting for the
        // response.
        spFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                query(true);
                moveAboutTwoAdapter.getLoadMoreModule().loadMoreComplete();
                spFresh.setRefreshing(false);
            }
        });

        // Only these two child ids produce onItemChildClick callbacks: the content area opens the
        // details and tv_select_function deletes.
        moveAboutTwoAdapter.addChildClickViewIds(R.id.tv_select_function, R.id.layout_content);
        moveAboutTwoAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position at the moment of the click, so the bean matches
                // the tapped row.
                MoveAboutBean bean = (MoveAboutBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.layout_content:
                        Intent intent = new Intent(mContext, VariousDetailsActivity.class);
                        intent.putExtra("title", "活动详情");
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_select_function:
                        // The id is captured now; the row removed on success is the one with this
                        // id when the response arrives.
                        delete(bean.getId());
                        break;
                }
            }
        });
    }

    /**
     * Fetches page currentPage. When isFirst is true mList is cleared before the new rows are
     * added, so a refresh replaces the list: for example page 1 clears and adds its rows, then a
     * load-more fetches page 2 and appends it.
     */
    private void query(final boolean isFirst) {
        com.lzy.okgo.OkGo.<String>get("https://api.server.example/api/activity/activityList")
                .headers("token", token)
                .params("clan_id", clan_id)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Logger.d(response.body());
                        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The rows sit at data.data, and the outer data object also carries
                            // the paging fields read below.
                            List<MoveAboutBean> list = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(), MoveAboutBean.class);

                            if (isFirst) {
                                mList.clear();
                            }

                            // 检查加载完成状态
                            int lastPage = data.getIntValue("last_page");
                            String currentPageFromApi = data.getString("current_page");
                            // The result becomes isLoaded. When it is true, the footer switches to
                            // its end state and stops asking for more pages.
                            isLoaded = UiHelper.getInstance().isNotGreaterThan(lastPage, currentPageFromApi);

                            // Appended after any clear, so a refresh ends with only the newly
                            // fetched page.
                            mList.addAll(list);
                            moveAboutTwoAdapter.notifyDataSetChanged();
                            if (isLoaded) {
                                moveAboutTwoAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error. For a load-more that has not
                        // reached the last page, it resets the footer so the next scroll to the
                        // end can fire again.
                        if (!isFirst && !isLoaded) moveAboutTwoAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }

    /**
     * Sends the id to the delete endpoint. With code 200 it removes the matching row through the
     * adapter, which also updates the view; any other code shows the server's msg.
     */
    private void delete(final int id) {
        com.lzy.okgo.OkGo.<String>get("https://api.server.example/api/activity/activityDel")
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Logger.d(response.body());
                        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort("删除成功");
                            // Only the first row with a matching id is removed. If no row has that
                            // id, for instance after a reload, the list stays as it is apart from
                            // the toast.
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getId() == id) {
                                    moveAboutTwoAdapter.removeAt(i);
                                    break;
                                }
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }
}
