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

import d.f.a.c.a.i.h_2;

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
    private int page = 1;
    private boolean isLastPage = false;
    private String uid;

    private boolean isSelf = true;
    private String token;

    private void initViews() {
        context = e();
        Bundle args = j();
        if (args != null) {
            uid = args.getString("uid");
            isSelf = args.getBoolean("isSelf");

        }
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        lineageList = new ArrayList<>();
        LinearLayoutManager lineageLayoutManager = new LinearLayoutManager(e());
        rvLineage.setLayoutManager(lineageLayoutManager);
        adapter = new LineageAdapter(lineageList, context);
        rvLineage.setAdapter(adapter);
        refreshLineage.setColorSchemeResources(R.color.blue);
        refreshLineage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               page =1;
               loadLineage(true);
                adapter.getLoadMoreModule().p();
               refreshLineage.setRefreshing(false);
            }
        });
        adapter.getLoadMoreModule().w(new h_2() {
            @Override
            public void onLoadMore() {
               page++;
               if(!isLastPage){
                   adapter.getLoadMoreModule().p();
                   loadLineage(false);
               }else{
                   adapter.getLoadMoreModule().q();
               }
            }
        });
        adapter.addChildClickViewIds(R.id.tv_lineage_look);
        adapter.setOnItemChildClickListener(new d.f.a.c.a.i.b_2() {
            @Override
            public void onItemChildClick(d.f.a.c.a.b_2 adapter, View view, int position) {
               LineageBean bean = (LineageBean) adapter.getItem(position);
                PrefsUtils.putInt2(LineageFragment.this.e(), "clan_id", bean.getId());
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
        d.q.a.a_2.a("https://test.backend.example/api/clan/myClan")
                .x(this)
                .s("token", token)
                .w("uid", uid)
                .v("page", page)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.a.a.e_2 json = d.a.a.a_2.o(response.a());
                        int code = json.z("code");
                        if (code == 200) {
                            d.a.a.e_2 data = json.C("data");
                            List<LineageBean> sysInfoList = d.a.a.a_2.n(data.B("data").d(), LineageBean.class);
                            if (isOnRefersh) {
                                lineageList.clear();
                            }
                            isLastPage = UiHelper.getInstance().isNotGreaterThan(data.z("last_page"), data.E("current_page"));
                            lineageList.addAll(sysInfoList);
                            adapter.notifyDataSetChanged();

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
    public void i0() {
        super.i0();
        unbinder.unbind();
    }

    // 从第一页重新加载
    @Override
    public void w0() {
        super.w0();
        page =1;
        loadLineage(true);
    }
}
