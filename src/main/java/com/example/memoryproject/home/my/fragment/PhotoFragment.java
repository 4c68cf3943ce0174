/*
 * Shows photo albums in a paged three-column grid fetched by POST with the stored token, and lets
 * the user open, pin or delete an album. onCreateView binds the views, then initData wires the
 * adapter's click, long-press, load-more and pull-to-refresh listeners. onResume, pull-to-refresh
 * and a successful pin or delete all reload page 1 and clear the list, while reaching the end of
 * the grid requests the next page. The albums list is shared with the adapter, so each successful
 * load changes it in place and then calls notifyDataSetChanged. The page and isLastPage fields
 * carry paging state between the load-more listener and the network callback.
 */
package com.example.memoryproject.home.my.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.adapter.PhotoGridAdapter;
import com.example.memoryproject.home.my.photo.activity.AddActivity;
import com.example.memoryproject.model.PhotoAlbumBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PhotoFragment extends Fragment {

    private Unbinder unbinder;
    /**
     * Handed to PhotoGridAdapter by reference, so loads clear it or append to it instead of
     * replacing it; a new list object would not reach the adapter.
     */
    private List<PhotoAlbumBean> albums = new ArrayList<>();

    @BindView(R.id.rv_gird)
    RecyclerView rvGird;

    @BindView(R.id.swipeRefresh_one)
    SwipeRefreshLayout swipeRefreshOne;

    private Context context;
    private PhotoGridAdapter photoAdapter;
    private String token;
    /**
     * Page number sent with the next album-list request; it is reset to 1 before every reload and
     * increased only by the load-more listener.
     */
    private int page=1;
    /**
     * Set from the last_page and current_page values of the latest successful response; while
     * true, load-more ends instead of requesting another page.
     */
    private boolean isLastPage=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_keep, container, false);
        unbinder= ButterKnife.bind(this,inflate);
        // initData uses rvGird and swipeRefreshOne, so it must run after ButterKnife.bind has
        // filled them.
        initData();
        return inflate;
    }

    private void initData() {
        // Read once per created view and sent as the token header on every request this fragment
        // makes.
        token = PrefsUtils.getString(MyApp.getContext(), "token");

        context=getActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvGird.setLayoutManager(gridLayoutManager);
        photoAdapter = new PhotoGridAdapter(albums, context);
        rvGird.setAdapter(photoAdapter);

//        点击事件
        photoAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The album id goes to PhotoDetailsActivity as a String extra named id, not as an
                // int.
                PhotoAlbumBean photoAlbumBean = (PhotoAlbumBean) adapter.getItem(position);
                Intent intent=new Intent(context,PhotoDetailsActivity.class);
                intent.putExtra("id", String.valueOf(photoAlbumBean.getId()));
                startActivity(intent);
            }
        });

//        上拉加载更多
        photoAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // isLastPage comes from the previous response, so page is advanced and appended
                // only while the server reports more pages; otherwise the footer is told loading
                // has ended.
                if (!isLastPage){
                    page++;
                    loadAlbums(false);
                }else {
                    photoAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

//        下拉刷新
        swipeRefreshOne.setColorSchemeResources(R.color.blue);
        swipeRefreshOne.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page must be reset before the call because loadAlbums reads the field when
                // it builds the request.
                page = 1;
                loadAlbums(true);

                // The spinner stops at once, not when the response arrives, because the request is
                // asynchronous. loadMoreComplete is called here because a refresh skips the footer
                // reset in loadAlbums' onFinish.
                swipeRefreshOne.setRefreshing(false);
                photoAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });

        photoAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
                PhotoAlbumBean photoAlbumBean = (PhotoAlbumBean) adapter.getItem(i);
                new com.lxj.xpopup.XPopup.Builder(getContext())
                        .asBottomList("请选择操作", new String[]{"置顶相册", "删除相册"}, new com.lxj.xpopup.interfaces.OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Position 1 is the second entry (delete) and goes to the delete
                                // endpoint; any other position, that is the first entry (pin),
                                // goes to the pin endpoint.
                                if (position==1){
                                    byebye("https://test.app-server.example/api/Album/albumDel",photoAlbumBean.getId());
                                }else {
                                    byebye("https://test.app-server.example/api/Album/albumZd",photoAlbumBean.getId());
                                }
                            }
                        })
                        .show();
                // Returning true consumes the long press.
                return true;
            }
        });
        // The adapter shows this layout while albums is empty.
        photoAdapter.setEmptyView(R.layout.nulllayout);
    }

//    处理置顶相册和删除相册的逻辑
    private void byebye(String url,int urlId){
        // Posts the album id with the token header to the given pin or delete URL. On code 200 it
        // toasts the server's data string and reloads page 1 with a clearing refresh; other codes
        // leave the list unchanged.
        com.lzy.okgo.request.base.Request resultParams = com.lzy.okgo.OkGo.post(url);
        resultParams.headers("token", token);
        resultParams.params("id", urlId);
        resultParams.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                int b = com.alibaba.fastjson.JSON.parseObject(response.body()).getIntValue("code");
                if (b==200){
                    ToastUtils.showShort(com.alibaba.fastjson.JSON.parseObject(response.body()).getString("data"));
                    // 刷新
                    page = 1;
                    loadAlbums(true);
                }
            }
        });
    }

    //    分页获取相册数据
    private void loadAlbums(boolean isRefresh){
        // Requests the current value of page. On code 200 it reads data.data as the album list,
        // and data.last_page and data.current_page for paging. It clears albums first when
        // isRefresh is true, appends the results and redraws the grid.
        com.lzy.okgo.request.base.Request resultParams = com.lzy.okgo.OkGo.post("https://test.app-server.example/api/album/albumList");
        resultParams.headers("token", token);
        resultParams.params("page", page);
        resultParams.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                int b = jsonObject.getIntValue("code");
                if (b==200){
                    com.alibaba.fastjson.JSONObject j = jsonObject.getJSONObject("data");
                    List<PhotoAlbumBean> result = com.alibaba.fastjson.JSON.parseArray(j.getJSONArray("data").toJSONString(), PhotoAlbumBean.class);
                    // Clearing only after a successful response keeps the old albums on screen
                    // when the request does not return code 200.
                    if (isRefresh){
                        albums.clear();
                    }
                    int lastPage = j.getIntValue("last_page");
                    String currentPage = j.getString("current_page");
                    // current_page is read as a String and last_page as an int, and UiHelper
                    // compares the two to decide whether more pages remain.
                    isLastPage=UiHelper.getInstance().isNotGreaterThan(lastPage,currentPage);
                    albums.addAll(result);
                    photoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // Only load-more calls (isRefresh false) reset the footer here; the
                // pull-to-refresh listener resets it for its own reloads.
                if (!isRefresh) {
                    photoAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields and the click listener set by ButterKnife.bind; a second unbind
        // throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Opens AddActivity; when the user comes back, onResume reloads page 1, so a newly added album
     * shows up.
     */
    @OnClick({R.id.jishi_cz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jishi_cz:
                startActivity(new Intent(getActivity(), AddActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

//        重新加载第一页
        page = 1;
        // onResume also follows the first onCreateView, so this call is the fragment's initial
        // load as well as the reload after returning from another screen.
        loadAlbums(true);
    }
}
