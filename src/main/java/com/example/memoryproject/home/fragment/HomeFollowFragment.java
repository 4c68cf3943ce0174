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

    private String token;
    /**
     * Page to request next; reset to 1 by pull-to-refresh and on resume, raised by one on each
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Set from the last response by comparing last_page with current_page; until the first
     * response arrives it stays false.
     */
    private boolean isLastPage = false;
    private MyFollowAdapter adapter;
    private Context context;
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place,
     * never reassigned.
     */
    private List<MyFollowBean> followList = new ArrayList<>();
    private Unbinder unbinder;

    /**
     * 初始化控件
     */
    private void initViews() {
        //上下文
        context = e();
        //token
        token = PrefsUtils.getString(MyApp.a(), "token");
        //关注列表管理器
        LinearLayoutManager manager = new LinearLayoutManager(e());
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
                // The request is asynchronous, so the spinner is stopped below before the new page
                // arrives.
                loadData(true);
                // Re-arms load-more, which may have been ended by an earlier last page.
                adapter.getLoadMoreModule().p();
                refreshLineage.setRefreshing(false);
            }
        });
        // 上拉加载更多
        adapter.getLoadMoreModule().w(() -> {
            // The page number is raised even when the last page was reached, so it can run past
            // last_page until the next refresh resets it.
            pageNum++;
            if (!isLastPage) {
                // 不是最后一页，继续请求
                adapter.getLoadMoreModule().p();
                loadData(false);
            } else {
                // 不需要再去请求数据了，因为没有了
                adapter.getLoadMoreModule().q();
            }
        });
        //子view事件
        adapter.addChildClickViewIds(R.id.iv_follow_head_icon);
        // The clicked row's user_id is passed on as a String extra named "uid".
        adapter.setOnItemChildClickListener(new d.f.a.c.a.i.b_2() {
            @Override
            public void onItemChildClick(d.f.a.c.a.b_2 adapter, View view, int position) {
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
        d.q.a.k.c.d_2 userRequest = d.q.a.a_2.a("https://api.backend.example/api/user/myattentionUser");
        // Tags the request with this fragment.
        userRequest.x(this);
        d.q.a.k.c.d_2 userSendRequest = (d.q.a.k.a_2) userRequest;
        userSendRequest.s("token", token);
        d.q.a.k.c.d_2 userParamsRequest = (d.q.a.k.a_2) userSendRequest;
        userParamsRequest.v("page", pageNum);
        userParamsRequest.d(new d.q.a.d.c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                if (jsonObject.z("code") == 200) {
                    d.a.a.e_2 data = jsonObject.C("data");
                    List<MyFollowBean> list = d.a.a.a_2.n(data.B("data").d(), MyFollowBean.class);
                    // Clearing only after a successful response keeps the old rows on screen if a
                    // refresh fails.
                    if (isPull) followList.clear();
                    // Last page once last_page is not greater than current_page, e.g. last_page 3
                    // with current_page 3 ends loading.
                    isLastPage = UiHelper.getInstance().isNotGreaterThan(data.z("last_page"),
                            data.E("current_page"));
                    followList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_follow, container, false);
        unbinder = ButterKnife.bind(this, v);

        initViews();

        return v;
    }

    @Override
    public void i0() {
        super.i0();

        // Clears the ButterKnife view fields; views must not be touched after this.
        unbinder.unbind();
    }

    @Override
    public void w0() {
        super.w0();

        // Each resume reloads page 1 and replaces the list, so switching back to this tab always
        // shows fresh data.
        pageNum = 1;
        loadData(true);
    }
}
