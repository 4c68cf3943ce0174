package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.UpdateAdActivity;
import com.example.memoryproject.home.my.adapter.TianQiAdList;
import com.example.memoryproject.model.AdListBean;
import com.example.memoryproject.utils.CustomImageViewerPopup;
import com.example.memoryproject.utils.GlideImageLoader2;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import d.f.a.c.a.i.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of two ad lists, chosen by the title passed to newInstance: published ads (refresh
 * only) or unpublished ads (paged, editable on tap).
 */
public class HavePublicListFragment extends Fragment {

    private String token;
    private int clanId;
    private int page = 1;
    private boolean isLastPage = false;
    @BindView(R.id.common_recycler_view)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_fresh)
    SwipeRefreshLayout commonFresh;
    @BindView(R.id.image2)
    ImageView image2;

    private List<AdListBean> adList = new ArrayList<>();

    private TianQiAdList adapter;
    private Unbinder unbinder;

    private String title;
    private Context context;
    private boolean isPublished;

    /**
     * The title is kept on a field, not in arguments, so it is lost if the system recreates the
     * fragment, and the list then falls back to unpublished mode.
     */
    public static HavePublicListFragment newInstance(String title){
        HavePublicListFragment fragment = new HavePublicListFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    public void b0(Bundle savedInstanceState) {
        super.b0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_have_public_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews(){
        this.context = this.e();
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        clanId = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        // Mode depends on an exact string match with the title; any other title, including null,
        // means unpublished.
        isPublished = TextUtils.equals(title, "已发布的广告");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        commonRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter type code is 1 for published and 2 for unpublished.
        adapter = new TianQiAdList(adList, context, isPublished ? 1 : 2);
        commonRecyclerView.setAdapter(adapter);
        commonFresh.setColorSchemeResources(R.color.blue);
        commonFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1; loadAds(true) then clears the old rows when the
                // response arrives.
                page = 1;
                HavePublicListFragment.this.loadAds(true);
                adapter.getLoadMoreModule().p();
                commonFresh.setRefreshing(false);
            }
        });

        // Only unpublished ads page and open the edit screen; the published endpoint is loaded as
        // a single list.
        if(!isPublished) {
            adapter.getLoadMoreModule().w(new h_2() {
                @Override
                public void onLoadMore() {
                    // The page counter advances even when the last page was reached, but a refresh
                    // resets it to 1.
                    page++;
                    if (!isLastPage) {
                        adapter.getLoadMoreModule().p();
                        HavePublicListFragment.this.loadAds(false);
                    } else {
                        adapter.getLoadMoreModule().q();
                    }
                }
            });
            adapter.setOnItemClickListener(new d.f.a.c.a.i.d_2() {
                @Override
                public void onItemClick(d.f.a.c.a.b_2<?, ?> adapter, View view, int position) {
                    AdListBean bean = (AdListBean) adapter.getItem(position);
                    Intent intent = new Intent(context, UpdateAdActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }
            });
        }
        adapter.addChildClickViewIds(R.id.check);
        adapter.setOnItemChildClickListener(new d.f.a.c.a.i.b_2() {
            @Override
            public void onItemChildClick(d.f.a.c.a.b_2 adapter, View view, int position) {
                AdListBean bean = (AdListBean) adapter.getItem(position);
                CustomImageViewerPopup popup = new CustomImageViewerPopup(l());
                // The image path from the bean is appended to the server root to form the full
                // URL.
                popup.R(image2, "https://server.example/" + bean.getImg());
                popup.T(new GlideImageLoader2());
                new d.p.b.f_2.a_2(l()).m(popup);
                popup.H();
            }
        });
    }

    private void loadAds(final boolean refresh){
        d.q.a.a_2.<String>a(isPublished ? "https://server.example/api/advertisement/yiList" : "https://server.example/api/advertisement/weiList")
                .x(this)
                .s("token", token)
                .v("clan_id", clanId)
                .v("page", page)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        // Responses with any code other than 200 are ignored and leave the current
                        // rows as they are.
                        if(jsonObject.z("code") == 200) {
                            if(!isPublished) {
                                d.a.a.e_2 dataObject = jsonObject.C("data");
                                List<AdListBean> adListBeans = d.a.a.a_2.n(dataObject.B("data").d(), AdListBean.class);
                                // The clear waits until the new page has arrived, so the old rows
                                // stay visible while loading.
                                if(refresh) adList.clear();
                                // Marks the last page when last_page is not greater than
                                // current_page, e.g. last_page 3 and current_page 3.
                                isLastPage = UiHelper.getInstance().isNotGreaterThan(dataObject.z("last_page"), dataObject.E("current_page"));
                                adList.addAll(adListBeans);
                            } else {
                                List<AdListBean> adListBeans = d.a.a.a_2.n(jsonObject.B("data").d(), AdListBean.class);
                                // Published mode always replaces the whole list, whatever refresh
                                // says.
                                adList.clear();
                                adList.addAll(adListBeans);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void i0() {
        super.i0();
        unbinder.unbind();
    }

    @Override
    public void w0() {
        super.w0();
        // Reloads from page 1 on every return to this screen, so edits made in UpdateAdActivity
        // show up.
        page = 1;
        loadAds(true);
    }
}
