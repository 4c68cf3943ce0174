/*
 * Shows a paged list of system messages loaded from the server, with pull-to-refresh and load-more
 * at the end of the list. onCreate binds the views and then calls initViewAndData, which sets up
 * the RecyclerView, builds a SysMsgAdapter over the messages list and registers the refresh and
 * load-more listeners. The refresh listener, the load-more listener and onResume each set page and
 * call query. On a successful response, query's callback clears or extends messages, updates
 * lastPage and notifies the adapter. Every request is tagged with the activity, so onDestroy can
 * cancel pending ones before the views are unbound.
 */
package com.example.memoryproject.home.message.activity;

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

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.SysMsgAdapter;
import com.example.memoryproject.model.SystemMessagesBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the switch over R.id values in onClick.
 */
@SuppressLint("NonConstantResourceId")
public class SystemMessageActivity extends AppCompatActivity {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the bound view fields
     * are null after that.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.sp_sys)
    SwipeRefreshLayout sp_sys;
    @BindView(R.id.rv_sys)
    RecyclerView rv_sys;

    /**
     * Page number sent with the next query; reset to 1 on refresh and on every resume, and bumped
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Read once in initViewAndData and sent as the token header on every query.
     */
    private String token;
    /**
     * Recomputed from each successful response; while true, reaching the list end calls
     * loadMoreEnd instead of requesting another page.
     */
    private boolean lastPage = false;
    private Context context;
    private SysMsgAdapter adapter;
    /**
     * The list the adapter is built with; query clears it on refresh responses and appends to it
     * otherwise.
     */
    private List<SystemMessagesBean> messages = new ArrayList<>();

    /**
     * Must run after ButterKnife.bind, because it uses the bound views.
     */
    private void initViewAndData() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("系统消息");
        context = this;
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv_sys.setLayoutManager(manager);
        sp_sys.setColorSchemeResources(R.color.blue);
        adapter = new SysMsgAdapter(messages);
        rv_sys.setAdapter(adapter);
        // query is asynchronous, so the steps after it in onRefresh run before the response
        // arrives and the spinner is hidden at once.
        sp_sys.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                query(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                sp_sys.setRefreshing(false);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // lastPage holds the value from the most recent successful query.
                if(!lastPage){
                    // The page is bumped before the request, so after page 1 is shown, the next
                    // load-more asks for page 2.
                    page += 1;
                    query(false);
                }else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    /**
     * Sends a GET with the token header and the current page; refresh decides whether the results
     * replace the list or are added to it. Only responses with code 200 change messages or
     * lastPage.
     */
    private void query(final boolean refresh) {
        Request request = com.lzy.okgo.OkGo.get("https://test.appserver.example/api/system_messages/selMess").tag(this);
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) request.headers("token", token)).params("page", page)).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = json.getIntValue("code");
                if (code == 200) {
                    JSONObject dataObj = json.getJSONObject("data");
                    // The message array sits under data.data; each element is parsed into a
                    // SystemMessagesBean.
                    List<SystemMessagesBean> array = com.alibaba.fastjson.JSON.parseArray(dataObj.getJSONArray("data").toJSONString(), SystemMessagesBean.class);
                    // The list is cleared only after a successful parse, so a failed refresh
                    // leaves the old messages on screen.
                    if (refresh) {
                        messages.clear();
                    }
                    // The result depends on last_page, read as an int, and on current_page, read
                    // as a string.
                    lastPage = UiHelper.getInstance().isNotGreaterThan(dataObj.getIntValue("last_page"), dataObj.getString("current_page"));
                    messages.addAll(array);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // onFinish runs after the request ends. Only load-more calls end the load-more
                // state here, because onRefresh already calls loadMoreComplete.
                if (!refresh) adapter.getLoadMoreModule().loadMoreComplete();
            }
        });

    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        StatusBarUtils.setStatusBarTransparent(this);
        unbinder = ButterKnife.bind(this);
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the tagged requests means no late callback touches the adapter or the views
        // once they are unbound.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so this is where the first load comes from. Coming back to
        // the screen goes back to page 1 and discards pages loaded further down.
        page = 1;
        query(true);
    }
}
