/*
 * Shows a paged feed of recommended entries with pull-to-refresh and load-more, snapping one item
 * at a time. The first page is requested during initViews. On each 200 response recommendList is
 * replaced (refresh) or extended (load-more), and the adapter that reads that list is notified.
 * Taps on an item's child views open the album, story or profile screen with the item's id or user
 * id. pageNum and isLastPage are shared by the refresh listener, the load-more listener and the
 * response callback, and pending requests are cancelled when the view is destroyed.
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
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.adapter.CombinationAdapter;
import com.example.memoryproject.home.my.bean.RecommendMultipleModel;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐界面
 */
@SuppressLint("NonConstantResourceId")
public class HomeRecommendFragment extends Fragment {

    @BindView(R.id.recycler_group)
    RecyclerView recyclerGroup;
    @BindView(R.id.swipeRefresh_three)
    SwipeRefreshLayout swipeRefreshThree;

    private String token;
    private Unbinder unbinder;
    private Context context;
    /**
     * The same instance is given to CombinationAdapter, so loadData edits it in place and then
     * calls notifyDataSetChanged.
     */
    private List<RecommendMultipleModel> recommendList = new ArrayList<>();
    private CombinationAdapter adapter;
    private int pageNum = 1;
    /**
     * Recomputed on every successful response from last_page and current_page.
     */
    private boolean isLastPage = false;

    /**
     * 初始化控件
     */
    private void initViews() {
        //上下文
        context = getActivity();
        //token
        token = PrefsUtils.getString(MyApp.a(), "token");
        //刷新设置颜色
        swipeRefreshThree.setColorSchemeResources(R.color.blue);
        //列表管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerGroup.setLayoutManager(linearLayoutManager);
        // Makes scrolling settle with one item aligned at a time, like pages.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerGroup);
        //加载数据
        loadData(true);
        //列表适配器
        adapter = new CombinationAdapter(recommendList, context);
        recyclerGroup.setAdapter(adapter);
        //子view事件
        adapter.addChildClickViewIds(R.id.tv_look_album, R.id.tv_look_story, R.id.home_rl, R.id.rl_family_map,
                R.id.rl_family_hotel);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The clicked child's id selects the target screen for this item from
                // recommendList.
                RecommendMultipleModel multipleModel = (RecommendMultipleModel) adapter.getItem(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.tv_look_album:
                        //查看相册
                        com.orhanobut.logger.Logger.d("查看相册");
                        intent.setClass(context, PhotoDetailsActivity.class);
                        // The album and story screens get the item's own id as the string extra
                        // "id"; the profile cases use the item's user id as "uid".
                        intent.putExtra("id", String.valueOf(multipleModel.getId()));
                        break;
                    case R.id.tv_look_story:
                        //查看故事
                        com.orhanobut.logger.Logger.d("查看故事");
                        intent.setClass(context, RecordDetailsActivity.class);
                        intent.putExtra("id", String.valueOf(multipleModel.getId()));
                        break;
                    case R.id.home_rl:
                    case R.id.rl_family_map:
                        intent.setClass(context, OthersInfoActivity.class);
                        intent.putExtra("uid", String.valueOf(multipleModel.getUserid()));
                        break;
                    // Opens the same profile screen as above, and also passes a page of 1 and the
                    // fromLineageBtn flag.
                    case R.id.rl_family_hotel:
                        intent.setClass(context, OthersInfoActivity.class);
                        intent.putExtra("uid", String.valueOf(multipleModel.getUserid()));
                        intent.putExtra("current_page", 1);
                        intent.putExtra("fromLineageBtn", true);
                        break;
                    default:
                        // Other child ids start nothing, so an empty intent is never launched.
                        return;
                }
                startActivity(intent);
            }
        });
        //设置下拉刷新监听
        swipeRefreshThree.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // The spinner is hidden right after the request is queued; the list is replaced
                // only when page 1 arrives.
                loadData(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                swipeRefreshThree.setRefreshing(false);
            }
        });
        // 加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // pageNum is incremented before the last-page check, so it also grows when no request
            // follows. Example: on last page 3, a load-more attempt sets it to 4 and shows the end
            // state; a later refresh resets it to 1.
            pageNum++;
            if (!isLastPage) {
                // 不是最后一页，继续请求
                loadData(false);
            } else {
                // 不需要再去请求数据了，因为没有了
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    /**
     * 加载数据
     *
     * @param isPull 是否刷新
     */
    private void loadData(boolean isPull) {
        //请求获取推荐数据
        com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.post("https://api.backend.example/api/notepad/homePage");
        request.tag(this);
        request.headers("token", token);
        // Sends the page number, counted from 1, as a POST parameter.
        request.params("page", pageNum);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // Logs the raw response body before it is parsed.
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // Non-200 responses leave the list, the page number and isLastPage unchanged.
                if (jsonObject.getIntValue("code") == 200) {
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    List<RecommendMultipleModel> list = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(), RecommendMultipleModel.class);
                    // Clearing after parsing keeps the old entries on screen until a refresh
                    // succeeds.
                    if (isPull) recommendList.clear();
                    isLastPage = UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"),
                            data.getString("current_page"));
                    recommendList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // Only load-more calls close the load-more state here; refreshes already did so in
                // the refresh listener.
                if (!isPull) adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        unbinder = ButterKnife.bind(this, v);
        //初始化控件
        initViews();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment so their callbacks do not update the adapter
        // after the view is gone, then clears the view fields.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
