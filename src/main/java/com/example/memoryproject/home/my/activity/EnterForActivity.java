/*
 * Shows a paged, searchable list of SignUpBean entries for one item whose id comes from the
 * launching intent, fetched from a web endpoint with the stored token. query is the only loader: a
 * true flag replaces the list with the returned page, false appends it, and the refresh,
 * load-more, search and onResume paths set currentPage, content and isLoaded around it. Tapping a
 * row opens OthersInfoActivity, tapping its chat view opens MyChatActivity. Requests are tagged
 * with the activity so onDestroy can cancel them.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.my.adapter.EnterForAdapter;
import com.example.memoryproject.model.SignUpBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class EnterForActivity extends AppCompatActivity {

    private Context mContext;
    private String token;
    /**
     * Page sent with the next query; every reload resets it to 1 and each load-more increments it.
     */
    private int currentPage = 1;
    /**
     * Set by each successful query; when true, load-more ends paging instead of sending a request.
     */
    private boolean isLoaded = false;
    private List<SignUpBean> mList = new ArrayList<>();
    private EnterForAdapter enterForAdapter;
    /**
     * Search text sent with every query; null until a search is submitted, then kept through
     * refresh, paging and onResume.
     */
    private String content;
    private Unbinder bind;
    /**
     * Read from the "id" extra, 0 when absent.
     */
    private int hd_id;

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    @BindView(R.id.sp_sign_up)
    SwipeRefreshLayout sp_sign_up;
    @BindView(R.id.rv_sign_up)
    RecyclerView rv_sign_up;
    @BindView(R.id.et_search_member)
    EditText et_search_member;


    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_for);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);
        // No query runs here; the first page is loaded by onResume, which follows onCreate.
        initView();
    }

    private void initView() {
        hd_id = getIntent().getIntExtra("id", 0);
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("参与人员");
        mContext = this;
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_sign_up.setLayoutManager(layoutManager);
        sp_sign_up.setColorSchemeResources(R.color.blue);
        enterForAdapter = new EnterForAdapter(mList, mContext);
        rv_sign_up.setAdapter(enterForAdapter);

        //更新数据
        sp_sign_up.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Reloads page 1 in replace mode; the spinner is hidden at once, not when the
            // asynchronous response arrives.
            @Override
            public void onRefresh() {
                currentPage = 1;
                query(true);
                enterForAdapter.getLoadMoreModule().loadMoreComplete();
                sp_sign_up.setRefreshing(false);
            }
        });
        //上拉加载
        enterForAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves before the isLoaded check: with pages 1 and 2 loaded and
                // isLoaded true, a load-more sets currentPage to 3 and calls loadMoreEnd without a
                // request; the next reload resets it to 1.
                ++currentPage;
                if (!isLoaded) {
                    query(false);
                } else {
                    enterForAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        et_search_member.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search with the trimmed text from
                // page 1; other actions return false so their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    content = et_search_member.getText().toString().trim();
                    query(true);
                    KeyboardUtils.hideSoftInput(et_search_member);
                    enterForAdapter.getLoadMoreModule().loadMoreComplete();
                    return true;
                }
                return false;
            }
        });

        //私信
        enterForAdapter.addChildClickViewIds(R.id.tv_man_chat);
        enterForAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SignUpBean signUpBean = (SignUpBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, MyChatActivity.class);
                intent.putExtra("receive_id", signUpBean.getId());
                intent.putExtra("nickname", signUpBean.getNickname());
                startActivity(intent);
            }
        });
        enterForAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SignUpBean signUpBean = (SignUpBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(mContext, OthersInfoActivity.class);
                // uid is sent as a String built from the id, while receive_id above passes getId()
                // unchanged.
                intent.putExtra("uid", String.valueOf(signUpBean.getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * With flag true the list is cleared only after a code-200 response arrives, so a failed
     * reload leaves the old rows shown.
     */
    private void query(final boolean flag) {
        com.lzy.okgo.request.GetRequest query = com.lzy.okgo.OkGo
                .get("https://api.sample.example/api/activity_caozuo/canRen")
                .tag(this)
                .headers("token", token)
                .params("id", hd_id)
                .params("content", content)
                .params("page", currentPage);//传参
        query.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    List<SignUpBean> beans = com.alibaba.fastjson.JSON.parseArray(data.getJSONArray("data").toJSONString(), SignUpBean.class);
                    if (flag) {
                        mList.clear();
                    }
                    // UiHelper compares last_page with current_page from this response, so each
                    // page decides whether more pages remain.
                    isLoaded = UiHelper.getInstance().isNotGreaterThan(data.getIntValue("last_page"), data.getString("current_page"));
                    mList.addAll(beans);
                    enterForAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // Only append queries finish the load-more state here; refresh and search finish
                // it right after calling query.
                if (!flag) {
                    enterForAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity in query before the views are unbound.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 in replace mode, keeping the current search
        // text.
        currentPage = 1;
        query(true);
    }
}
