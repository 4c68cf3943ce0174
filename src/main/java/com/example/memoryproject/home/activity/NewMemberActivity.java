/*
 * Lists pending requests to join a clan, page by page, and lets the user accept or refuse each
 * one. initView reads the token and manager id from preferences, sets up the list, and wires
 * load-more, pull-to-refresh and the two row buttons. query fetches one page: it replaces the list
 * on a refresh, appends on load-more, and tells the adapter's load-more module when the data has
 * ended. handleRequest sends the decision for one request, removes that row on success and, on
 * acceptance, stores the person in the local friend database. onResume reloads page 1 every time
 * the screen returns.
 */
package com.example.memoryproject.home.activity;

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
import com.example.memoryproject.home.my.adapter.NewMemberAdapter;
import com.example.memoryproject.model.FriendBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;
import com.example.memoryproject.utils.db.FriendRepository;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class NewMemberActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.sp_member)
    SwipeRefreshLayout sp_member;
    @BindView(R.id.rv_member)
    RecyclerView rv_member;

    private Context context;

    private String token;

    /**
     * Read from the "manager_id" preference and sent as clan_id on every request.
     */
    private int managerId;
    /**
     * Page number sent to the server, starting at 1. It is reset to 1 on refresh and on resume,
     * and raised by one before each load-more.
     */
    private int page = 1;
    /**
     * Set from each successful response by isNotGreaterThan. When it is true, the load-more module
     * is told the data has ended and onFinish skips loadMoreComplete.
     */
    private boolean hasMore = false;

    /**
     * Backing list shared with the adapter. query and remove change it in place, so it must not be
     * replaced with another list.
     */
    private List<FriendBean> friends = new ArrayList<>();
    private NewMemberAdapter adapter;
    /**
     * Created in initView and closed in onDestroy.
     */
    private FriendRepository friendDbHelper;

    private void initView() {
        context = this;
        friendDbHelper = new FriendRepository();
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        managerId = PrefsUtils.getInt(MyApp.getContext(), "manager_id");
        tv_common_title.setText("新的家人");
        tv_common_save.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_member.setLayoutManager(layoutManager);
        adapter = new NewMemberAdapter(friends, context);
        rv_member.setAdapter(adapter);
        sp_member.setColorSchemeResources(R.color.blue);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with page 1 showing, reaching the end of the list sets page to 2 before
                // the request for page 2 goes out.
                page++;
                // query() is asynchronous; the last-page check is made when its response arrives.
                query(false);
            }

        });
        //下拉刷新
        sp_member.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                query(true);
                // Runs right after the request starts, not when it returns, so the load-more
                // footer and the spinner reset at once.
                adapter.getLoadMoreModule().loadMoreComplete();
                sp_member.setRefreshing(false);
            }
        });
        // Only these two child ids raise onItemChildClick. Any id other than tv_agree is treated
        // as a refusal, which here can only be tv_refuse.
        adapter.addChildClickViewIds(R.id.tv_agree, R.id.tv_refuse);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                FriendBean friend = (FriendBean) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.tv_agree) {
                    // 1 means accept and 2 means refuse; the value is sent as type and checked
                    // again in handleRequest's callback.
                    handleRequest(friend, 1);
                } else {
                    handleRequest(friend, 2);
                }
            }
        });
    }

    private void query(final boolean isRefresh) {
        Request request = com.lzy.okgo.OkGo.get("https://test.memoryapp.example/api/User_Clan/xinList");
        request.headers("token", token);
        request.params("clan_id", managerId);
        // page is read when the request is built, so later changes do not affect a request already
        // sent.
        request.params("page", page);
        ((com.lzy.okgo.request.GetRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // getIntValue gives 0 when code is missing, so any response without code 200
                // leaves the list unchanged.
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    // Rows are nested at data.data; that array is serialised again and parsed into
                    // FriendBean objects.
                    List<FriendBean> friendBeans = com.alibaba.fastjson.JSON.parseArray(object.getJSONArray("data").toJSONString(), FriendBean.class);
                    if (isRefresh) {
                        // The list is cleared only once the new page has arrived, so a failed
                        // refresh keeps the old rows.
                        friends.clear();
                    }
                    //计算最后一页
                    int total_page = object.getIntValue("last_page");
                    String current_page = object.getString("current_page");
                    // current_page arrives as a string and is compared with last_page by UiHelper.
                    hasMore = UiHelper.getInstance().isNotGreaterThan(total_page, current_page);

                    friends.addAll(friendBeans);
                    adapter.notifyDataSetChanged();
                    //检测是否为最后一页
                    if (hasMore) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                }
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure. For a load-more that was not
                // marked as ended, loadMoreComplete lets the next load-more fire; refreshes skip
                // this step.
                if (!isRefresh && !hasMore) adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    private void handleRequest(FriendBean bean, int state) {
        Request request = com.lzy.okgo.OkGo.get("https://test.memoryapp.example/api/User_Clan/xinEdit");
        request.headers("token", token);
        request.params("clan_id", managerId);
        request.params("user_id", bean.getId());
        request.params("type", state);
        ((com.lzy.okgo.request.GetRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    // Removes the row from both the shared friends list and the view before
                    // anything is stored locally.
                    adapter.remove(bean);
                    String msg = jsonObject.getString("msg");
                    if (state == 1) {//同意，如果同意，需要写入本地数据库
                        // On acceptance, data carries an integer that is saved as the job type
                        // before the bean is written to the database; a refusal writes nothing.
                        Integer jobType = jsonObject.getInteger("data");
                        bean.setJobType(jobType);
                        try {
                            friendDbHelper.insertFriend(bean);
                        } catch (SQLException e) {
                            // A database failure is only printed; the row is already gone and the
                            // toast is still shown.
                            e.printStackTrace();
                        }
                    }
                    ToastUtils.showShort(msg);

                }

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
        setContentView(R.layout.activity_new_member);
        StatusBarUtils.setStatusBarTransparent(this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (friendDbHelper != null) {
            friendDbHelper.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset and reload every time the activity resumes, including the first start right after
        // onCreate, so the list is fetched on each visit.
        page = 1;
        query(true);
    }
}
