/*
 * Shows a paged, pull-to-refresh list of clans for a user id, and opens a clan's relatives screen
 * when an item's look button is tapped. onCreateView binds the views and calls initViews, which
 * reads the arguments and the stored token and wires up the adapter and listeners. onResume then
 * loads page 1. loadLineage is the one fetch path: a refresh clears the list before appending, a
 * load-more only appends, and each successful response updates isLastPage. The fields page,
 * isLastPage and lineageList are shared by the refresh listener, the load-more listener and the
 * response callback.
 */
package com.example.memoryproject.home.my.fragment;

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
import com.example.memoryproject.home.my.activity.ClanRelativesActivtity;
import com.example.memoryproject.home.my.adapter.LineageAdapter;
import com.example.memoryproject.model.LineageBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LineageFragment extends Fragment {

    @BindView(R.id.rv_lineage)
    RecyclerView rvLineage;
    @BindView(R.id.refresh_lineage)
    SwipeRefreshLayout refreshLineage;

    private Unbinder unbinder;
    private Context context;
    private List<LineageBean> lineageList;
    private LineageAdapter adapter;
    /**
     * 1-based page number sent with each request; refresh and onResume reset it to 1, and
     * load-more raises it.
     */
    private int page = 1;
    /**
     * Rewritten from every successful response; once true, load-more stops requesting and marks
     * the list as ended.
     */
    private boolean isLastPage = false;
    /**
     * Taken from the arguments and sent as the uid query parameter; it stays null when no
     * arguments were given.
     */
    private String uid;

    /**
     * Keeps its default of true when the fragment has no arguments; it is only passed on to the
     * relatives screen.
     */
    private boolean isSelf = true;
    private String token;

    private void initViews() {
        context = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            uid = args.getString("uid");
            isSelf = args.getBoolean("isSelf");

        }
        // The token is read once here, and every request this fragment makes sends it as the token
        // header.
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        lineageList = new ArrayList<>();
        LinearLayoutManager lineageLayoutManager = new LinearLayoutManager(getActivity());
        rvLineage.setLayoutManager(lineageLayoutManager);
        // The adapter holds the same list instance that loadLineage clears and fills, so
        // notifyDataSetChanged is enough to show new items.
        adapter = new LineageAdapter(lineageList, context);
        rvLineage.setAdapter(adapter);
        refreshLineage.setColorSchemeResources(R.color.blue);
        refreshLineage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Back to the first page so that loadLineage(true) replaces the list instead of
               // appending to it.
               page =1;
               loadLineage(true);
                // Clears any loading state left on the footer so load-more can fire again after a
                // refresh.
                adapter.getLoadMoreModule().loadMoreComplete();
               refreshLineage.setRefreshing(false);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
               // page is raised before the check, so the request asks for the next page; for
               // example, after page 2 has loaded this requests page 3.
               page++;
               if(!isLastPage){
                   loadLineage(false);
               }else{
                   adapter.getLoadMoreModule().loadMoreEnd();
               }
            }
        });
        // Only the tv_lineage_look child of an item triggers the click listener below.
        adapter.addChildClickViewIds(R.id.tv_lineage_look);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
               LineageBean bean = (LineageBean) adapter.getItem(position);
                // Stores the chosen clan id under clan_id, the same preference MigrateFragment
                // reads to pick its clan.
                PrefsUtils.putInt2(LineageFragment.this.getActivity(), "clan_id", bean.getId());
                Intent intent = new Intent(context, ClanRelativesActivtity.class);
                intent.putExtra("title", bean.getClan_name());
                intent.putExtra("isSelf", isSelf);
                intent.putExtra("fromLineageFragment", true);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载宗族列表
     */
    private void loadLineage(boolean isOnRefersh) {
        // GET request with the token header and the uid and current page as query parameters,
        // tagged with this fragment.
        com.lzy.okgo.OkGo.<String>get("https://test.backend.example/api/clan/myClan")
                .tag(this)
                .headers("token", token)
                .params("uid", uid)
                .params("page", page)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = json.getIntValue("code");
                        // Any other code leaves the list unchanged; for load-more, onFinish still
                        // closes the footer.
                        if (code == 200) {
                            com.alibaba.fastjson.JSONObject data = json.getJSONObject("data");
                            // The page's items sit in a nested data array inside the data object.
                            List<LineageBean> sysInfoList = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(), LineageBean.class);
                            if (isOnRefersh) {
                                lineageList.clear();
                            }
                            // UiHelper compares last_page with current_page to decide whether more
                            // pages remain after this one.
                            isLastPage = UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"), data.getString("current_page"));
                            lineageList.addAll(sysInfoList);
                            adapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFinish() {
                        // Only load-more closes the footer here, because onRefresh already called
                        // loadMoreComplete itself.
                        if (!isOnRefersh) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lineage, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // 从第一页重新加载
    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment reloads page 1 and replaces the list, so changes made on
        // other screens show up.
        page =1;
        loadLineage(true);
    }
}
