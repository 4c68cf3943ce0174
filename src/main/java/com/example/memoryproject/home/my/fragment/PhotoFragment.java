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

import com.blankj.utilcode.util.n;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.adapter.PhotoGridAdapter;
import com.example.memoryproject.home.my.photo.activity.AddActivity;
import com.example.memoryproject.model.PhotoAlbumBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import d.f.a.c.a.i.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the user's albums with pull-to-refresh, load-more paging, tap to open details and
 * long-press to pin or delete.
 */
@SuppressLint("NonConstantResourceId")
public class PhotoFragment extends Fragment {

    private Unbinder unbinder;
    /**
     * The adapter holds this same list, so every load mutates it in place and then notifies the
     * adapter.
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
     * Page numbers start at 1; every reload path resets this to 1 before calling loadAlbums(true).
     */
    private int page=1;
    /**
     * Set from the last server response; load-more stops asking once it is true.
     */
    private boolean isLastPage=false;

    @Override
    public View f0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_keep, container, false);
        // Binding must run before initData, which touches rvGird and swipeRefreshOne.
        unbinder= ButterKnife.b(this,inflate);
        initData();
        return inflate;
    }

    private void initData() {
        // An absent token is still sent as-is; the server's response code decides the outcome.
        token = PrefsUtils.getString(MyApp.getContext(), "token");

        context=e();
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(e(), 3);
        rvGird.setLayoutManager(gridLayoutManager);
        photoAdapter = new PhotoGridAdapter(albums, context);
        rvGird.setAdapter(photoAdapter);

//        点击事件
        photoAdapter.setOnItemClickListener(new d.f.a.c.a.i.d_2() {
            @Override
            public void onItemClick(d.f.a.c.a.b_2<?, ?> adapter, View view, int position) {
                PhotoAlbumBean photoAlbumBean = (PhotoAlbumBean) adapter.getItem(position);
                Intent intent=new Intent(context,PhotoDetailsActivity.class);
                intent.putExtra("id", String.valueOf(photoAlbumBean.getId()));
                r1(intent);
            }
        });

//        上拉加载更多
        photoAdapter.getLoadMoreModule().w(new h_2() {
            @Override
            public void onLoadMore() {
                // The page advances even when no request is sent, so page can run past the last
                // page until the next refresh resets it.
                page++;
                if (!isLastPage){
                    photoAdapter.getLoadMoreModule().p();
                    loadAlbums(false);
                }else {
                    photoAdapter.getLoadMoreModule().q();
                }
            }
        });

//        下拉刷新
        swipeRefreshOne.setColorSchemeResources(R.color.blue);
        // The spinner is cleared right after the request starts, not when it returns, and
        // load-more is re-enabled for the fresh first page.
        swipeRefreshOne.setOnRefreshListener(new SwipeRefreshLayout.j_2() {
            @Override
            public void onRefresh() {
                page = 1;
                loadAlbums(true);

                swipeRefreshOne.setRefreshing(false);
                photoAdapter.getLoadMoreModule().p();
            }
        });

        photoAdapter.setOnItemLongClickListener(new d.f.a.c.a.i.f_2() {
            @Override
            public boolean onItemLongClick(d.f.a.c.a.b_2 adapter, View view, int i) {
                PhotoAlbumBean photoAlbumBean = (PhotoAlbumBean) adapter.getItem(i);
                new d.p.b.f_2.a_2(l())
                        .c("请选择操作", new String[]{"置顶相册", "删除相册"}, new d.p.b.i.f_2() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Position 1 is the second option (delete); any other selection
                                // pins the album.
                                if (position==1){
                                    byebye("https://test.app-server.example/api/Album/albumDel",photoAlbumBean.getId());
                                }else {
                                    byebye("https://test.app-server.example/api/Album/albumZd",photoAlbumBean.getId());
                                }
                            }
                        })
                        .H();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        photoAdapter.setEmptyView(R.layout.nulllayout);
    }

//    处理置顶相册和删除相册的逻辑
    private void byebye(String url,int urlId){
        // Shared by pin and delete: posts the token and album id, and on code 200 shows the
        // returned data message and reloads page 1.
        d.q.a.k.c.d_2 resultParams = d.q.a.a_2.l(url);
        resultParams.s("token", token);
        resultParams.v("id", urlId);
        resultParams.d(new d.q.a.d.c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                d.r.a.f_2.c(response.a());
                int b = d.a.a.a_2.o(response.a()).z("code");
                if (b==200){
                    n.l(d.a.a.a_2.o(response.a()).E("data"));
                    // 刷新
                    page = 1;
                    loadAlbums(true);
                }
            }
        });
    }

    //    分页获取相册数据
    private void loadAlbums(boolean isRefresh){
        // Fetches one page of albums; isRefresh replaces the list, otherwise the page is appended.
        d.q.a.k.c.d_2 resultParams = d.q.a.a_2.l("https://test.app-server.example/api/album/albumList");
        resultParams.s("token", token);
        resultParams.v("page", page);
        resultParams.d(new d.q.a.d.c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                d.r.a.f_2.c(response.a());
                d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                int b = jsonObject.z("code");
                if (b==200){
                    d.a.a.e_2 j = jsonObject.C("data");
                    // The album array sits two levels deep: data.data in the response body.
                    List<PhotoAlbumBean> result = d.a.a.a_2.n(j.B("data").d(), PhotoAlbumBean.class);
                    // Clearing happens only after a successful response, so a failed refresh keeps
                    // the old items on screen.
                    if (isRefresh){
                        albums.clear();
                    }
                    int lastPage = j.z("last_page");
                    String currentPage = j.E("current_page");
                    // last_page arrives as an int and current_page as a string; the helper
                    // compares them to decide whether more pages remain.
                    isLastPage=UiHelper.getInstance().isNotGreaterThan(lastPage,currentPage);
                    albums.addAll(result);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void g0() {
        super.g0();
        // Unbinding clears the bound views, so no callback may touch rvGird or swipeRefreshOne
        // after this.
        unbinder.unbind();
    }

    @OnClick({R.id.jishi_cz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jishi_cz:
                r1(new Intent(e(), AddActivity.class));
                break;
        }
    }

    @Override
    public void w0() {
        super.w0();

//        重新加载第一页
        page = 1;
        // Reloading page 1 here makes the grid show albums added or changed in other screens when
        // the fragment comes back.
        loadAlbums(true);
    }
}
