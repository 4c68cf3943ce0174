/*
 * Shows the user's followed accounts as a paged list with pull-to-refresh and load-more. Each
 * request fetches one page for the stored token. On a 200 code it either replaces followList
 * (refresh) or extends it (load-more), and the adapter displays that list directly. pageNum and
 * isLastPage are shared by the refresh listener, the load-more listener and the response callback:
 * refresh and onResume reset pageNum to 1, load-more advances it, and each successful response
 * recomputes isLastPage. Views must be bound in onCreateView before initViews runs, and the first
 * page is loaded in onResume, not in initViews.
 */
package com.example.memoryproject.home.fragment;

import android.annotation.SuppressLint;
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

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.MyFollowAdapter;
import com.example.memoryproject.model.MyFollowBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注界面
 */
@SuppressLint("NonConstantResourceId")
public class HomeFollowFragment extends Fragment {

    @BindView(R.id.rv_lineage)
    RecyclerView rvLineage;
    @BindView(R.id.refresh_lineage)
    SwipeRefreshLayout refreshLineage;

    /**
     * Read once in initViews and sent as the request header on every page load.
     */
    private String token;
    /**
     * Page that loadData requests next, counted from 1. Example: onResume loads page 1; reaching
     * the end of the list sets it to 2 and appends page 2.
     */
    private int pageNum = 1;
    /**
     * Set from each successful response; while true, the load-more listener sends no request and
     * shows the end state.
     */
    private boolean isLastPage = false;
    private MyFollowAdapter adapter;
    private Context context;
    /**
     * The same list instance is handed to the adapter, so loadData changes it in place and then
     * notifies the adapter.
     */
    private List<MyFollowBean> followList = new ArrayList<>();
    private Unbinder unbinder;

    /**
     * 初始化控件
     */
    private void initViews() {
        //上下文
        context = getActivity();
        //token
        token = PrefsUtils.getString(MyApp.a(), "token");
        //关注列表管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //给rv设置管理器
        rvLineage.setLayoutManager(manager);
        //adapter
        adapter = new MyFollowAdapter(followList, context);
        //rv设置adapter
        rvLineage.setAdapter(adapter);
        //刷新设置颜色
        refreshLineage.setColorSchemeResources(R.color.blue);
        //设置下拉刷新监听
        refreshLineage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 重置加载更多的变量
                pageNum = 1;//重置页码
                // The spinner and load-more state are reset right after the request is queued, not
                // when the response arrives. The list is cleared only once page 1 comes back, so
                // the old rows stay visible until then.
                loadData(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                refreshLineage.setRefreshing(false);
            }
        });
        // 上拉加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // isLastPage is checked before incrementing, so pageNum never goes past the last page
            // fetched.
            if (!isLastPage) {
                // 不是最后一页，继续请求
                pageNum++;
                loadData(false);
            } else {
                // 不需要再去请求数据了，因为没有了
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        //子view事件
        adapter.addChildClickViewIds(R.id.iv_follow_head_icon);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is followList; the bean's user id
                // becomes the string extra "uid".
                MyFollowBean bean = (MyFollowBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(context, OthersInfoActivity.class);
                intent.putExtra("uid", String.valueOf(bean.getUser_id()));
                startActivity(intent);
            }
        });
    }

    /**
     * 加载数据
     *
     * @param isPull 是否刷新
     */
    private void loadData(boolean isPull) {
        //请求获取关注列表
        com.lzy.okgo.request.base.Request userRequest = com.lzy.okgo.OkGo.get("https://api.backend.example/api/user/myattentionUser");
        userRequest.tag(this);
        userRequest.headers("token", token);
        userRequest.params("page", pageNum);
        userRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // Any other code leaves the list, the page number and isLastPage unchanged.
                if (jsonObject.getIntValue("code") == 200) {
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    List<MyFollowBean> list = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(), MyFollowBean.class);
                    // Clearing happens only here, after the new page has been parsed, so a refresh
                    // that fails keeps the old rows.
                    if (isPull) followList.clear();
                    // The last-page flag comes from comparing the server's last_page with
                    // current_page through UiHelper.
                    isLastPage = UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"),
                            data.getString("current_page"));
                    followList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // Only load-more calls close the load-more state here; refresh calls already did
                // so in the refresh listener.
                if (!isPull) adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_follow, container, false);
        // Views must be bound before initViews, which uses rvLineage and refreshLineage.
        unbinder = ButterKnife.bind(this, v);

        initViews();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields; a new unbinder is created on each onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time the fragment resumes, the list is reloaded from page 1 and replaced when the
        // response arrives.
        pageNum = 1;
        loadData(true);
    }
}
