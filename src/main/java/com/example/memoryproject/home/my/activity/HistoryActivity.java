/*
 * Shows a paged, pull-to-refresh list of history records for the id passed in the launching
 * intent, fetched with the saved token, and lets a long press delete a record after confirmation.
 * query fills the shared mList that the adapter displays. A refresh or onResume resets currentPage
 * to 1 and clears the list on success, while load-more bumps currentPage and appends. isLoaded is
 * set from each response's last_page and current_page, and decides whether the next load-more
 * sends a request or tells the adapter there is nothing more. del removes a record on the server
 * and then from the adapter.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.TqHistoryAdapter;
import com.example.memoryproject.model.TqHistoryBean;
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
public class HistoryActivity extends AppCompatActivity {

    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    /**
     * Backing list handed to the adapter at construction; query changes it in place and then calls
     * notifyDataSetChanged, so it stays the same instance.
     */
    private List<TqHistoryBean> mList = new ArrayList<>();
    private TqHistoryAdapter tqHistoryAdapter;
    private Context mContext;
    private Unbinder bind;
    /**
     * Page number sent with the next query; starts at 1, is reset to 1 on refresh and resume, and
     * is incremented at the start of each load-more.
     */
    private int currentPage = 1;
    private String token;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    /**
     * Record id from the intent extra "id", 0 when absent, sent as the id parameter of every list
     * query.
     */
    private int hd_id;
    @BindView(R.id.sp_history)
    SwipeRefreshLayout sp_history;
    /**
     * Set after each successful query by the helper's check on last_page and current_page; while
     * true, load-more ends without a request.
     */
    private boolean isLoaded=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        StatusBarUtils.setStatusBarTransparent(this);
        // Binding must come before initView, which reads the bound views; the returned Unbinder is
        // released in onDestroy.
        bind = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    private void initView() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("历史记录");
        mContext=this;
        hd_id=getIntent().getIntExtra("id",0);
        // Read once here and sent as the token header by both query and del.
        token= PrefsUtils.getString(MyApp.getContext(),"token");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置布局方式
        rv_history.setLayoutManager(linearLayoutManager);
        tqHistoryAdapter = new TqHistoryAdapter(mList);
        rv_history.setAdapter(tqHistoryAdapter);
        sp_history.setColorSchemeResources(R.color.blue);
        tqHistoryAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is advanced before the isLoaded check, so it moves forward on both
                // branches.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    tqHistoryAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        sp_history.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 with type true makes a successful response replace the list rather than
                // extend it; the spinner is stopped as soon as the request is queued, before any
                // reply.
                currentPage = 1;
                query(true);
                tqHistoryAdapter.getLoadMoreModule().loadMoreComplete();
                sp_history.setRefreshing(false);
            }
        });
        tqHistoryAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The item is taken here, so the confirm callback deletes this exact object even
                // if positions shift before the user confirms.
                TqHistoryBean item = (TqHistoryBean) adapter.getItem(position);
                new com.lxj.xpopup.XPopup.Builder(mContext)
                        .asConfirm("是否删除", "删除这条信息", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                del(item);
                            }
                        })
                        .show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }


    /**
     * type true replaces the list (refresh, resume) and false appends (load-more). On a code 200
     * body it parses data.data into TqHistoryBean records, clears first if replacing, updates
     * isLoaded, appends and redraws; any other code leaves the list untouched. Example: with
     * currentPage 2 and type false, page 2's items go after page 1's.
     */
    private void query(boolean type) {
        com.lzy.okgo.OkGo.<String>get("https://api.service.example/api/activity/selMoneylist")
                .headers("token",token)
                .params("id",hd_id)
                .params("page",currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Logger.d(response.body());
                        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            List<TqHistoryBean> list = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(), TqHistoryBean.class);
                            if(type){
                                mList.clear();
                            }
                            // Worked out from this response before the items are added, so the
                            // next onLoadMore already knows whether to request another page.
                            isLoaded= UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"), data.getString("current_page"));
                            mList.addAll(list);
                            tqHistoryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure, releasing the load-more state either way
                        // so later scrolling can trigger another load.
                        tqHistoryAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }



    /**
     * Posts the record's id with the token; on code 200 it toasts the server's data string and
     * removes the same object from the adapter, and any other code changes nothing on screen.
     */
    private void del(TqHistoryBean item){
        com.lzy.okgo.OkGo.<String>post("https://api.service.example/api/activity/delMoney")
                .headers("token",token)
                .params("id",item.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Logger.d(response.body());
                        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            String data = jsonObject.getString("data");
                            ToastUtils.showShort(data);
                            tqHistoryAdapter.remove(item);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, which sends no query of
        // its own.
        currentPage=1;
        query(true);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        // Only the back row is bound to this handler; it closes the screen.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            default:
                break;
        }
    }
}
