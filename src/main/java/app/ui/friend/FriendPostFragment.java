package app.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.adapter.LikePingAdapter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.bean.LikePingBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import d.f.a.c.a.i.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a banner and a paged list of posts, with pull-to-refresh, load-more and taps that open a
 * profile or post details.
 */
public class FriendPostFragment extends Fragment implements OnBannerListener {

    private Banner banner;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LikePingAdapter adapter;
    private List<LikePingBean.DataBeanX.DataBean> items = new ArrayList<>();
    private int page = 1;
    private boolean isLastPage = false;
    private String token;
    private ArrayList<String> bannerUrls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        initViews(view);
        return view;
    }

    private void initViews(final View view) {
        banner = view.findViewById(R.id.friend_banner);
        refreshLayout = view.findViewById(R.id.huoping_swip);
        recyclerView = view.findViewById(R.id.huoping_recy);
        LinearLayoutManager manager = new LinearLayoutManager(l());
        recyclerView.setLayoutManager(manager);
        adapter = new LikePingAdapter(items, l());
        recyclerView.setAdapter(adapter);
        refreshLayout.measure(0, 0);
        refreshLayout.setRefreshing(true);
        // The layout is measured before the refresh spinner is switched on, then it is switched
        // off at once if k() reports it running.
        if (refreshLayout.k()) refreshLayout.setRefreshing(false);
        //设置下拉刷新事件
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPosts(true);
                adapter.getLoadMoreModule().p();
                refreshLayout.setRefreshing(false);
            }
        });

        //加载更多
        adapter.getLoadMoreModule().w(new h_2() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the last-page check runs.
                page++;
                if (!isLastPage) {
                    adapter.getLoadMoreModule().p();
                    loadPosts(false);
                } else {
                    adapter.getLoadMoreModule().q();
                }
            }
        });


        adapter.addChildClickViewIds(R.id.ping_head, R.id.siping_img);
        adapter.setOnItemChildClickListener(new d.f.a.c.a.i.b_2() {
            @Override
            public void onItemChildClick(d.f.a.c.a.b_2 adapter, View view, int position) {
                Intent intent;
                // Only a case that builds an intent falls through to startActivity; every other
                // path returns first.
                switch (view.getId()) {
                    case R.id.ping_head:
                        intent = new Intent();
                        intent.setClass(FriendPostFragment.this.l(), OthersInfoActivity.class);
                        intent.putExtra("uid", items.get(position).getUser_id() + "");
                        break;
                    case R.id.siping_img:
                        // Type 1 opens photo details, type 2 opens record details, and any other
                        // type opens nothing.
                        if (items.get(position).getType() == 1) {
                            intent = new Intent();
                            intent.setClass(FriendPostFragment.this.l(), PhotoDetailsActivity.class);
                            intent.putExtra("id", items.get(position).getZ_id() + "" );
                        } else if (items.get(position).getType() == 2) {
                            intent = new Intent();
                            intent.setClass(FriendPostFragment.this.l(), RecordDetailsActivity.class);
                            intent.putExtra("id", items.get(position).getZ_id() + "");
                        } else return;
                        break;
                    default:
                        return;
                }
                FriendPostFragment.this.l().startActivity(intent);
            }
        });


        bannerUrls = new ArrayList<>();
        loadBanners();
        //设置好banner
        banner.s(1);
        banner.w(new BannerImageLoader());//设置图片加载器
        banner.r(com.youth.banner.f_2.a);
        banner.v(5500);//轮播间隔时间
        banner.q(true);//是否为自动轮播
        banner.y(6);
        banner.z(this);//设置点击事件
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Requests banner type 5; results are appended to bannerUrls without clearing it first.
     */
    private void loadBanners() {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        ((d.q.a.k.a_2) d.q.a.a_2.a("https://test.service.example/api/Banner/selBanner").x(this)).s("token", token).v("type", 5)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        String jsonbanner = response.a();
                        d.r.a.f_2.c(jsonbanner);
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        if (jsonObject.z("code") == 200) {
                            List<BannerListBean.DataBean> dataBeanList = d.a.a.a_2.n(jsonObject.B("data").toString(), BannerListBean.DataBean.class);
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                bannerUrls.add("https://test.service.example/" + dataBeanList.get(i).getImg());
                            }
                            banner.x(bannerUrls);//设置图片集合
                            banner.C();
                        }
                    }
                });
    }

    /**
     * The request sends no page parameter, so the page counter does not change which posts come
     * back.
     */
    public void loadPosts(final boolean load) {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        d.q.a.k.a_2 stringRequest = (d.q.a.k.a_2) d.q.a.a_2.a("https://test.service.example/api/Discuss/List").x(this);
        stringRequest.s("token", token);
        stringRequest.d(new d.q.a.d.c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                if (jsonObject.z("code") == 200) {
                    d.a.a.e_2 data = jsonObject.C("data");
                    List<LikePingBean.DataBeanX.DataBean> newlist = d.a.a.a_2.n(data.B("data").d(), LikePingBean.DataBeanX.DataBean.class);
                    if (load) {
                        items.clear();
                    }
                    // The flag turns true once the last page is not greater than the current page;
                    // for example last 3 and current 3 give true.
                    isLastPage = UiHelper.getInstance().isNotGreaterThan(data.z("last_page"), data.E("current_page"));
                    items.addAll(newlist);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void w0() {
        super.w0();
        page = 1;
        loadPosts(true);
    }
}
