package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.MusicItemAdapater;
import com.example.memoryproject.model.MusicBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import d.f.a.c.a.i.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicTypeFragment extends Fragment {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.recycler_select)
    RecyclerView recyclerSelect;
    @BindView(R.id.swipeRefresh_select)
    SwipeRefreshLayout swipeRefreshSelect;

    private Unbinder unbinder;
    private Context context;
    private List<MusicBean> musicList;
    private Map<String, Object> requestParams;
    private int page = 1;
    private boolean isLastPage= false;
    private MusicItemAdapater adapter;
    private String token;

    /**
     * 收藏歌曲
     */
    private void collectMusic(int id, ImageView imageCollect) {
        d.q.a.a_2.l("https://test.backend.example/api/Collect/addCollect")
                .x(this)
                .s("token", token)
                .v("music_id", id)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.r.a.f_2.c(response.a());
                        d.a.a.e_2 json = d.a.a.a_2.o(response.a());
                        int code = json.z("code");
                        if (code == 200) {
                            imageCollect.setImageResource(R.mipmap.tab_tianqi_shoucang);
                        }
                    }
                });
    }

    private void initViews() {
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        context = e();
        musicList = new ArrayList<>();
        requestParams = new HashMap<>();
        Bundle bundle = j();
        String name = bundle.getString("name");
        int type_id = bundle.getInt("type");
        tvTips.setText(name);
        requestParams.put("type_id", type_id);
        loadMusic(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerSelect.setLayoutManager(layoutManager);
        adapter = new MusicItemAdapater(musicList, context, 1);
        recyclerSelect.setAdapter(adapter);
        adapter.getLoadMoreModule().w(new h_2() {
            @Override
            public void onLoadMore() {
                page++;
                requestParams.put("page", page);
                if(!isLastPage){
                    adapter.getLoadMoreModule().p();
                    loadMusic(false);
                }else{
                    adapter.getLoadMoreModule().q();
                }

            }
        });
        swipeRefreshSelect.setColorSchemeResources(R.color.blue);
        swipeRefreshSelect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page =1;
                requestParams.put("page", page);
                loadMusic(true);
                adapter.getLoadMoreModule().p();
                swipeRefreshSelect.setRefreshing(false);
            }
        });
        adapter.addChildClickViewIds(R.id.tv_collect, R.id.tv_select_function,R.id.layout_content);
        adapter.setOnItemChildClickListener(new d.f.a.c.a.i.b_2() {
            @Override
            public void onItemChildClick(d.f.a.c.a.b_2 adapter, View view, int position) {
                MusicBean bean = (MusicBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_collect:
                        collectMusic(bean.getId(), (ImageView) view);
                        break;
                    case R.id.tv_select_function:
                    case R.id.layout_content:
                        PrefsUtils.putString2(context, "music_url", bean.getMusic_gequ());
                        MusicTypeFragment.this.e().finish();
                        break;
                }

            }
        });

    }

    private void loadMusic(boolean isOnRefersh) {

        d.a.a.e_2 paramJson = d.a.a.a_2.o(d.a.a.a_2.u(requestParams));
        d.q.a.a_2.l("https://test.backend.example/api/music/selMusic")
                .x(this)
                .s("token", token)
                .B(paramJson.toString())
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.a.a.e_2 json = d.a.a.a_2.o(response.a());
                        int code = json.z("code");
                        if (code == 200) {
                            d.a.a.e_2 data = json.C("data");
                            List<MusicBean> musicBeans = d.a.a.a_2.n(data.B("data").d(), MusicBean.class);
                            if (isOnRefersh) {
                                musicList.clear();
                            }
                            isLastPage = UiHelper.getInstance().isNotGreaterThan(data.z("last_page"), data.E("current_page"));
                            musicList.addAll(musicBeans);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void i0() {
        super.i0();
        unbinder.unbind();
    }
}
