/*
 * Lists the music of one type, given by the name and type id arguments, with paging,
 * pull-to-refresh, a collect action and song selection. initViews sets the title and starts the
 * first load, then wires the adapter and listeners. loadMusic posts the shared requestParams map
 * as JSON and either replaces or appends to musicList. Choosing a song stores its URL in
 * preferences and finishes the host activity, so the choice is handed back only through
 * preferences. The page, isLastPage and requestParams fields are shared by the listeners and the
 * request callbacks.
 */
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

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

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
    /**
     * Request body for every list request: type_id is always present, and page is added by the
     * first refresh or load-more.
     */
    private Map<String, Object> requestParams;
    private int page = 1;
    /**
     * Rewritten from each successful response; once true, load-more shows the end of the list
     * instead of requesting.
     */
    private boolean isLastPage= false;
    private MusicItemAdapater adapter;
    private String token;

    /**
     * 收藏歌曲
     */
    private void collectMusic(int id, ImageView imageCollect) {
        com.lzy.okgo.OkGo.<String>post("https://test.backend.example/api/Collect/addCollect")
                .tag(this)
                .headers("token", token)
                .params("music_id", id)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.orhanobut.logger.Logger.d(response.body());
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = json.getIntValue("code");
                        if (code == 200) {
                            imageCollect.setImageResource(R.mipmap.tab_tianqi_shoucang);
                        }
                    }
                });
    }

    private void initViews() {
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        context = getActivity();
        musicList = new ArrayList<>();
        requestParams = new HashMap<>();
        Bundle bundle = getArguments();
        // Needs non-null arguments; a missing type key makes getInt return 0.
        String name = bundle.getString("name");
        int type_id = bundle.getInt("type");
        tvTips.setText(name);
        requestParams.put("type_id", type_id);
        // The first request carries only type_id, because page is put into the map only by refresh
        // or load-more.
        loadMusic(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerSelect.setLayoutManager(layoutManager);
        adapter = new MusicItemAdapater(musicList, context, 1);
        recyclerSelect.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page only advances while more pages remain; for example, after page 1 with
                // isLastPage false, page becomes 2 and the body carries page 2.
                if(!isLastPage){
                    page++;
                    requestParams.put("page", page);
                    loadMusic(false);
                }else{
                    adapter.getLoadMoreModule().loadMoreEnd();
                }

            }
        });
        swipeRefreshSelect.setColorSchemeResources(R.color.blue);
        swipeRefreshSelect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Writing page 1 into the map makes the refreshed request ask for the first page,
                // whose items then replace the list.
                page =1;
                requestParams.put("page", page);
                loadMusic(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                swipeRefreshSelect.setRefreshing(false);
            }
        });
        // tv_collect runs the collect request, and the other two ids both select the song.
        adapter.addChildClickViewIds(R.id.tv_collect, R.id.tv_select_function,R.id.layout_content);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                MusicBean bean = (MusicBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_collect:
                        // The clicked view is cast to ImageView, so the tv_collect view must be an
                        // ImageView in the item layout.
                        collectMusic(bean.getId(), (ImageView) view);
                        break;
                    case R.id.tv_select_function:
                    case R.id.layout_content:
                        // Saves the song URL under music_url and closes the host activity.
                        PrefsUtils.putString2(context, "music_url", bean.getMusic_gequ());
                        MusicTypeFragment.this.getActivity().finish();
                        break;
                }

            }
        });

    }

    private void loadMusic(boolean isOnRefersh) {

        // Round-trips the map through fastjson to build the body; for example, type_id 3 and page
        // 2 become {"type_id":3,"page":2}.
        com.alibaba.fastjson.JSONObject paramJson = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(requestParams));
        com.lzy.okgo.OkGo.<String>post("https://test.backend.example/api/music/selMusic")
                .tag(this)
                .headers("token", token)
                .upJson(paramJson.toString())
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = json.getIntValue("code");
                        // Any other code leaves the list unchanged; for load-more, onFinish still
                        // closes the footer.
                        if (code == 200) {
                            com.alibaba.fastjson.JSONObject data = json.getJSONObject("data");
                            List<MusicBean> musicBeans = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(), MusicBean.class);
                            if (isOnRefersh) {
                                musicList.clear();
                            }
                            // UiHelper compares last_page with current_page to decide whether
                            // another page can be requested.
                            isLastPage = UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"), data.getString("current_page"));
                            musicList.addAll(musicBeans);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Only load-more closes the footer here, because onRefresh already calls
                        // loadMoreComplete.
                        if (!isOnRefersh) adapter.getLoadMoreModule().loadMoreComplete();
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
