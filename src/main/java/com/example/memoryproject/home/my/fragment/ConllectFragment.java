/*
 * Shows a paged list of collected music items. The list is fetched with the stored token from the
 * collect-list endpoint and reloaded on resume and on pull-to-refresh. onCreateView binds the
 * views and calls initView, which builds the adapter over musicList and wires the refresh,
 * load-more and item-child listeners. loadCollectList and removeCollect send the POST requests and
 * update musicList or the adapter in their callbacks. page, params and isLastPage are shared by
 * the listeners and the loader: params carries the page number in the JSON body, and isLastPage
 * decides whether load-more sends another request.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.MusicItemAdapater;
import com.example.memoryproject.model.MusicBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConllectFragment extends Fragment {


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.sp_collect)
    SwipeRefreshLayout spCollect;

    private Context context;
    private List<MusicBean> musicList;
    private MusicItemAdapater adapter;
    private String token;
    /**
     * Page of the latest request: 1 after a refresh or resume, then raised by one on each
     * load-more, so the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Request body fields, serialized to JSON by loadCollectList; only "page" is ever put, giving
     * a body such as {"page":2}.
     */
    private Map<String, Object> params;
    /**
     * Set from each successful list response; while true, load-more ends the list instead of
     * sending a request.
     */
    private boolean isLastPage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conllect, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    /**
     * Asks the server to drop music id from the collection. Only when the reply's code is 200 is
     * the row at position removed from the adapter; otherwise the list stays as it is. position is
     * the index captured at click time.
     */
    private void removeCollect(int id, BaseQuickAdapter baseQuickAdapter, int position) {
        com.lzy.okgo.request.PostRequest request = OkGo.post("https://test.memory.example/api/Collect/delCollect");
        request.tag(this);
        request.headers("token", token);
        request.params("music_id", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    baseQuickAdapter.removeAt(position);
                }
            }
        });
    }

    private void initView() {
        // Read once per view creation and reused as the "token" header of every request from this
        // fragment.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        context = getActivity();
        musicList = new ArrayList<>();
        params = new HashMap<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvCollect.setLayoutManager(layoutManager);
        // The adapter wraps musicList itself, so the loader changes rows by editing that list and
        // calling notifyDataSetChanged.
        adapter = new MusicItemAdapater(musicList, context, 0);
        rvCollect.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the isLastPage check, so it advances even when no request
                // is sent.
                page++;
                params.put("page", page);
                if (!isLastPage){
                    loadCollectList(false);
                }else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        spCollect.setColorSchemeResources(R.color.blue);
        spCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden right after the request is issued, not when the reply
                // arrives, and load-more is reset so paging can continue from page 1.
                page = 1;
                params.put("page", page);
                loadCollectList(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                spCollect.setRefreshing(false);
            }
        });

        adapter.addChildClickViewIds(R.id.tv_select_function, R.id.layout_content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MusicBean musicBean = (MusicBean) baseQuickAdapter.getItem(i);
                int id = view.getId();
                switch (id) {
                    case R.id.tv_select_function:
                        removeCollect(musicBean.getId(), baseQuickAdapter, i);//取消收藏
                        break;
                    case R.id.layout_content:
                        // Tapping a row stores its music_gequ value under "music_url" and closes
                        // the host activity.
                        PrefsUtils.putString2(context, "music_url",musicBean.getMusic_gequ());
                        getActivity().finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    private void loadCollectList(boolean isRefresh) {
        // Round-trips params through JSON so the map becomes a JSONObject whose text is sent by
        // upJson.
        JSONObject params_json = JSON.parseObject(JSON.toJSONString(params));
        com.lzy.okgo.request.PostRequest request = OkGo.post("https://test.memory.example/api/Collect/collectList");
        request.tag(this);
        request.headers("token", token);
        request.upJson(params_json.toString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject result = JSON.parseObject(response.body());
                if (result.getIntValue("code") == 200) {
                    JSONObject dataJson = result.getJSONObject("data");
                    List<MusicBean> data = JSON.parseArray(dataJson.getJSONArray("data").toJSONString(), MusicBean.class);
                    // Old items are cleared only after a successful reply, so a failed refresh
                    // keeps the current list.
                    if (isRefresh){
                        musicList.clear();
                    }
                    // isLastPage comes from UiHelper comparing this response's last_page with its
                    // current_page.
                    isLastPage = UiHelper.getInstance().isNotGreaterThan(dataJson.getIntValue("last_page"),dataJson.getString("current_page"));
                    musicList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // onFinish runs once the request ends, whether it succeeded or not, so a load-more
                // always releases its loading footer. Refreshes skip this because onRefresh
                // already reset load-more.
                if (!isRefresh) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1 and replaces the list on success, so the shown items
        // match the server after returning to this screen.
        page = 1;
        params.put("page", page);
        loadCollectList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvCollect and spCollect through the binding.
        unbinder.unbind();
    }
}
