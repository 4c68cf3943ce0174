/*
 * Shows a paged, pull-to-refresh ranking list for a surname, plus a header row with the current
 * user's own rank. initView picks the surname from the arguments or from preferences and wires up
 * paging, refresh and row clicks. onResume fetches the user's rank and the first page each time
 * the fragment becomes visible. loadRankings fills the shared rankings list that
 * ClanRankingAdapter displays, using page and isLastPage as paging state, while loadMyRanking
 * writes straight into the header views. Both requests are tagged with the fragment and cancelled
 * in onDestroyView.
 */
package com.example.memoryproject.home.my.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.ClanRankingAdapter;
import com.example.memoryproject.model.RankingBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 宗亲排行榜
 */
public class ClanRankingFragment extends Fragment {
    @BindView(R.id.ranking_rv)
    RecyclerView ranking_rv;
    @BindView(R.id.sp_order)
    SwipeRefreshLayout spOrder;
    @BindView(R.id.ranking_position)
    TextView rankingPosition;
    @BindView(R.id.ranking_pm)
    ImageView rankingPm;
    @BindView(R.id.ranking_img)
    CircleImageView rankingImg;
    @BindView(R.id.ranking_name)
    TextView rankingName;
    @BindView(R.id.ranking_num)
    TextView rankingNum;
    @BindView(R.id.ranking_rl)
    RelativeLayout rankingRl;
    @BindView(R.id.ll_have)
    LinearLayout llHave;
    @BindView(R.id.tv_click)
    TextView tvClick;
    private ClanRankingAdapter adapter;
    /**
     * Owned by the fragment and displayed directly by the adapter; it changes only in the success
     * handler of loadRankings.
     */
    private List<RankingBean> rankings;
    private String token;
    /**
     * Sent as the only filter on both ranking requests.
     */
    private String surname;
    /**
     * Taken from last_page and current_page of each successful list response; while true,
     * load-more reports the end instead of requesting.
     */
    private boolean isLastPage = false;
    /**
     * 1-based page number sent with list requests; refresh and onResume reset it to 1.
     */
    private int page = 1;
    private Activity activity;
    private Context context;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clan_ranking, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        List<List<RankingBean>> listS = new ArrayList<>();
        context = getActivity();
        activity = getActivity();
        rankings = new ArrayList<>();
        Bundle arguments = getArguments();
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // Without arguments (the surname clan home) the surname stored in prefs is used. If the
        // "surname" key is absent, surname is null and is sent as such.
        surname = arguments == null ? PrefsUtils.getString(MyApp.getContext(), "surname") : arguments.getString("surname");
        LinearLayoutManager lm=new LinearLayoutManager(getActivity());
        ranking_rv.setLayoutManager(lm);
        adapter=new ClanRankingAdapter(rankings,context);
        ranking_rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the check, so once the end is reported it stays past the
                // last page until a refresh resets it.
                page++;
                if(!isLastPage){
                    loadRankings(false);
                }else{
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        spOrder.setColorSchemeResources(R.color.blue);
        spOrder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden as soon as the request is sent, and loadMoreComplete
                // re-enables load-more for the new first page.
                page=1;
                loadRankings(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                spOrder.setRefreshing(false);
            }
        });
        // Here tv_click is the id of a view inside each row; the fragment's own tv_click is
        // handled separately by onClick.
        adapter.addChildClickViewIds(R.id.tv_click);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RankingBean rankingBean= (RankingBean) adapter.getItem(position);
                // If the tapped row belongs to the logged-in user, the host activity is closed
                // instead of opening a profile; otherwise the row's id is passed as a string uid
                // extra.
                int userId = PrefsUtils.getInt(context, "tq_app_user_id");
                if (userId==(rankingBean.getId())){
                    activity.finish();
                    return;
                }
                Intent intent=new Intent();
                intent.setClass(context,OthersInfoActivity.class);
                intent.putExtra("uid",String.valueOf(rankingBean.getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Responses carry no generation check, so they are applied in the order they arrive. A refresh
     * clears and replaces the list, and a load-more appends to it.
     */
    private void loadRankings(boolean refresh){
        OkGo.<String>get("https://test.server.example/api/clan/rankingList")
                .tag(this)
                .headers("token", token)
                .params("surname", surname)
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Any other code leaves the list and paging state untouched.
                        if(jsonObject.getIntValue("code")==200){
                            JSONObject data1 = jsonObject.getJSONObject("data");
                            String jsonArray2 = data1.getJSONArray("data").toJSONString();
                            List<RankingBean> rankingBeans = JSON.parseArray(jsonArray2, RankingBean.class);
                            if(refresh){
                                rankings.clear();
                            }
                            //判断是否还有下一页
                            isLastPage = UiHelper.getInstance().isNotGreaterThan(data1.getIntValue("last_page"),data1.getString("current_page"));
                            rankings.addAll(rankingBeans);
                            Logger.d(rankings.toString());
                            adapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFinish() {
                        // Releases the load-more footer after a page request either succeeds or
                        // fails.
                        if(!refresh){
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });

    }

    //我的排行
    private void loadMyRanking() {
        // Fetches the user's own rank for surname and fills the header row; it uses no paging and
        // no refresh flag.
        OkGo.<String>get("https://test.server.example/api/clan/myRanking")
                .tag(this)
                .headers("token", token)
                .params("surname", surname)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if(jsonObject.getIntValue("code")==200){
                            JSONObject data1 = jsonObject.getJSONObject("data");
                            RankingBean bean = data1.toJavaObject(RankingBean.class);
                            rankingName.setText(bean.getNickname());
                            // The fans count is placed inside fixed label text.
                            rankingNum.setText("粉丝量："+bean.getFans()+"人");
                            Glide.with(context).load(bean.getAvatar()).into(rankingImg);
                            // Visibility is reset on every response before the rank cases run, so
                            // views hidden or shown by an earlier response do not carry over.
                            llHave.setVisibility(View.VISIBLE);
                            rankingPm.setVisibility(View.VISIBLE);
                            rankingPosition.setVisibility(View.GONE);
                            // ph_num selects the display: 1 to 3 show a medal image, 0 hides the
                            // row, and anything else shows the number as text. Example: ph_num 7
                            // hides rankingPm and sets rankingPosition to "7".
                            if (bean.getPh_num()==1){
                                rankingPm.setImageResource(R.mipmap.ranging_one);
                            }else if (bean.getPh_num()==2){
                                rankingPm.setImageResource(R.mipmap.ranging_two);
                            }else if (bean.getPh_num()==3){
                                rankingPm.setImageResource(R.mipmap.ranging_three);
                            }else if (bean.getPh_num()==0){
                                // Only the row container is hidden. It is made visible again
                                // above on a later response.
                                llHave.setVisibility(View.GONE);
                            }else {
                                rankingPm.setVisibility(View.GONE);
                                rankingPosition.setVisibility(View.VISIBLE);
                                rankingPosition.setText(bean.getPh_num()+"");
                            }

                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the requests tagged with this fragment before the view fields are cleared.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * ClanRankingFragment_ViewBinding routes clicks on the header's tv_click here.
     */
    @OnClick(R.id.tv_click)
    public void onClick(View view) {
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the header and reloads the list from page 1; the two requests run
        // independently of each other.
        loadMyRanking();
        page=1;
        loadRankings(true);
    }
}
