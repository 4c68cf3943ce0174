/*
 * Shows a two-column grid of photo templates for one template type, fetched page by page from a
 * remote list endpoint. initView reads the type id from the fragment arguments and the token from
 * preferences, then wires the adapter, pull-to-refresh and load-more. loadData fetches one page
 * and either replaces or extends the shared list that the adapter renders. Pull-to-refresh and
 * onResume go back to page 1 and replace the list, while load-more advances the page and appends.
 * The isMore flag, set after each successful response, decides whether load-more fetches again or
 * ends paging.
 */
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

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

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
    /**
     * One-based page number sent as the "page" parameter. It is reset to 1 on refresh and resume,
     * and incremented before each load-more request.
     */
    private int page = 1;
    /**
     * While false, load-more fetches the next page; once true, load-more ends paging. It is set
     * from UiHelper by comparing the response's last_page with current_page.
     */
    private boolean isMore = false;
    /**
     * The adapter gets this same list instance, so the grid updates by mutating it and calling
     * notifyDataSetChanged. Reassigning the field would detach it from the adapter.
     */
    private List<PhotoModuleBean> list = new ArrayList<>();
    private int templateTypeId;
    private String token;

    private void initView() {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        context = getActivity();
        // Arguments must be set before the view is created. A missing "type" key yields 0, the
        // Bundle.getInt default.
        Bundle bundle = getArguments();
        String name = bundle.getString("name");
        templateTypeId = bundle.getInt("type");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recycler_view.setLayoutManager(gridLayoutManager);
        adapter = new PhotoModuleAdapter(R.layout.item_photo_module, list, context);
        recycler_view.setAdapter(adapter);
        sp_fresh.setColorSchemeResources(R.color.blue);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isMore) {
                    // The page is advanced before the request is sent, so a failed or non-200
                    // response leaves it advanced; the next load-more then asks for the page after
                    // it.
                    page++;
                    loadData(false);

                } else {
                    //数据没有更多的时候
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        sp_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request runs asynchronously, so the footer reset and the spinner hiding
                // happen at once, not when the response arrives. The list is replaced later, in
                // onSuccess.
                page = 1;
                loadData(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                sp_fresh.setRefreshing(false);
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    private void loadData(boolean isRefresh) {
        // The request carries the token header and the type_id and page parameters, read at call
        // time. It is tagged with this fragment so OkGo can group it by tag.
        com.lzy.okgo.request.base.Request orName = OkGo.get("https://test.api.example/api/Album_Template/selList")
                .tag(this);
        ((com.lzy.okgo.request.GetRequest)orName).headers("token", token);
        ((com.lzy.okgo.request.GetRequest)orName).params("type_id", templateTypeId);
        ((com.lzy.okgo.request.GetRequest)orName).params("page", page);
        ((com.lzy.okgo.request.GetRequest)orName).execute(new com.lzy.okgo.callback.StringCallback() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String body = response.body();
                JSONObject object = com.alibaba.fastjson.JSON.parseObject(body);
                int code = object.getIntValue("code");
                // Only code 200 changes any state. Other codes and network errors leave both list
                // and isMore as they were. The expected body nests a data array plus last_page and
                // current_page inside "data".
                if (code == 200) {
                    JSONObject data = object.getJSONObject("data");
                    List<PhotoModuleBean> arrayList = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(),
                            PhotoModuleBean.class);
                    // The list is cleared only after the new page has parsed, so old items stay
                    // visible until their replacement is ready.
                    if (isRefresh) {
                        list.clear();
                    }
                    isMore = UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"),
                            data.getString("current_page"));
                    list.addAll(arrayList);
                    Logger.d(list.toString() + isMore);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and error. Load-more calls reset the footer
                // here, whereas refresh calls rely on onRefresh.
                if (!isRefresh) adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_have_public_list, container, false);
        // Both bound views must exist before initView configures them.
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields. A second call would throw, because the binder
        // clears its target.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one after creation, reloads page 1 and replaces the
        // list.
        page = 1;
        loadData(true);
    }
}
