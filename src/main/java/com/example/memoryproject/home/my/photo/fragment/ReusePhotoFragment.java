package com.example.memoryproject.home.my.photo.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.PhotoModuleAdapter;
import com.example.memoryproject.model.PhotoModuleBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import d.a.a.e_2;
import d.f.a.c.a.b_2;
import d.f.a.c.a.i.h_2;
import d.q.a.a_2;
import d.r.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 反复利用照片模板
 */
@SuppressLint("NonConstantResourceId")
public class ReusePhotoFragment extends Fragment {

    @BindView(R.id.common_fresh)
    SwipeRefreshLayout sp_fresh;
    @BindView(R.id.common_recycler_view)
    RecyclerView recycler_view;
    private Unbinder unbinder;
    private Context context;
    private PhotoModuleAdapter adapter;
    private int page = 1;
    private boolean isMore = false;
    private List<PhotoModuleBean> list = new ArrayList<>();
    private int templateTypeId;
    private String token;

    private void initView() {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        context = e();
        Bundle bundle = j();
        String name = bundle.getString("name");
        templateTypeId = bundle.getInt("type");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recycler_view.setLayoutManager(gridLayoutManager);
        adapter = new PhotoModuleAdapter(R.layout.item_photo_module, list, context);
        recycler_view.setAdapter(adapter);
        sp_fresh.setColorSchemeResources(R.color.blue);
        adapter.getLoadMoreModule().w(new h_2() {
            @Override
            public void onLoadMore() {
                page++;
                if (!isMore) {
                    adapter.getLoadMoreModule().p();
                    loadData(false);

                } else {
                    //数据没有更多的时候
                    adapter.getLoadMoreModule().q();
                }
            }
        });
        sp_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(true);
                adapter.getLoadMoreModule().p();
                sp_fresh.setRefreshing(false);
            }
        });

        adapter.setOnItemClickListener(new d.f.a.c.a.i.d_2() {
            @Override
            public void onItemClick(@NonNull b_2<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    private void loadData(boolean isRefresh) {
        d.q.a.k.c.d_2 orName = a_2.a("https://test.api.example/api/Album_Template/selList")
                .x(this);
        ((d.q.a.k.a_2)orName).s("token", token);
        ((d.q.a.k.a_2)orName).v("type_id", templateTypeId);
        ((d.q.a.k.a_2)orName).v("page", page);
        ((d.q.a.k.a_2)orName).d(new d.q.a.d.c_2() {

            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                String body = response.a();
                e_2 object = d.a.a.a_2.o(body);
                int code = object.z("code");
                if (code == 200) {
                    e_2 data = object.C("data");
                    List<PhotoModuleBean> arrayList = d.a.a.a_2.n(data.B("data").d(),
                            PhotoModuleBean.class);
                    if (isRefresh) {
                        list.clear();
                    }
                    isMore = UiHelper.getInstance().isNotGreaterThan(data.z("last_page"),
                            data.E("current_page"));
                    list.addAll(arrayList);
                    f_2.c(list.toString() + isMore);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_have_public_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;

    }

    @Override
    public void g0() {
        super.g0();
        unbinder.unbind();
    }

    @Override
    public void w0() {
        super.w0();
        page = 1;
        loadData(true);
    }
}
