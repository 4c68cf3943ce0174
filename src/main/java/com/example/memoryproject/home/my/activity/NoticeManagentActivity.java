/*
 * Lists the notices of the stored clan in a vertical list, page by page, and lets the user open a
 * notice or go publish one. query is the single data path: it sends a GET for one page with the
 * token header, clan id and page number, and writes the result into mList, which the adapter
 * displays. onResume, pull-to-refresh and load-more all call query and share currentPage and
 * isLoaded. The first page is fetched whenever the screen returns to the front, including after
 * publishing.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.NoticeAdapter;
import com.example.memoryproject.model.NoticeBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

//公告 展示管理界面
public class NoticeManagentActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.sp_notice)
    SwipeRefreshLayout spNotice;
    @BindView(R.id.iv_chat_tianqi)
    ImageView ivChatTianqi;
    private Context mContext;
    private List<NoticeBean> mList;
    private NoticeAdapter noticeAdapter;
    /**
     * Page number sent with the next request; load-more increments it and both refresh and
     * onResume reset it to 1.
     */
    private int currentPage = 1;
    /**
     * Set from each successful response; while true, load-more ends instead of requesting another
     * page.
     */
    private boolean isLoaded = false;
    private String token;
    /**
     * Read from the prefs key "manager_id" and sent as clan_id on every request.
     */
    private int clan_id;//共同的族群ID

    @Override
    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save://发布公告
                // Opens ReleaseNoticeActivity; when the user comes back, onResume reloads page 1.
                Intent intent = new Intent(this, ReleaseNoticeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_notice_managent);
        ButterKnife.bind(this);
        // No request is made here; onResume, which runs after onCreate, loads the first page.
        initViewAndData();
    }

    private void initViewAndData() {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        clan_id = PrefsUtils.getInt(MyApp.getContext(), "manager_id");//共同的族群ID
        // The save text is reused as the publish button handled in onClick.
        tvCommonSave.setText("发布");
        tvCommonTitle.setText("公告管理");
        ivChatTianqi.setVisibility(View.GONE);
        mContext = this;
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvNotice.setLayoutManager(linearLayoutManager);
        spNotice.setColorSchemeResources(R.color.blue);
        noticeAdapter = new NoticeAdapter(mList);
        rvNotice.setAdapter(noticeAdapter);
        noticeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is bumped before the check, so after page 1 the first load-more
                // requests page 2.
                currentPage += 1;
                if (!isLoaded) {
                    query(false);
                } else {
                    noticeAdapter.getLoadMoreModule().loadMoreEnd();//设置加载结束
                }
            }
        });
        spNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1; mList is cleared only when that response succeeds. The
                // load-more state and the spinner are reset immediately rather than on the
                // response.
                currentPage = 1;
                query(true);
                noticeAdapter.getLoadMoreModule().loadMoreComplete();
                spNotice.setRefreshing(false);
            }
        });

        // Only taps on announcement_text2 inside a row reach the child click listener below; no
        // listener for other taps on a row is set here.
        noticeAdapter.addChildClickViewIds(R.id.announcement_text2);
        noticeAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            //点击公告进入详情
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                NoticeBean noticeBean = (NoticeBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, VariousDetailsActivity.class);
                intent.putExtra("title", "公告");
                // The id is put with whatever type getId returns, so the details screen has to
                // read it with the matching getter.
                intent.putExtra("id", noticeBean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a GET for the current page. On code 200 it parses data.data into NoticeBean items,
     * clears mList first when refresh is true, updates isLoaded and appends. Other codes change
     * nothing, and onFinish always stops the load-more spinner.
     */
    private void query(boolean refresh) {
        // Reads the token again instead of using the field, so a token stored after onCreate is
        // the one sent.
        String token = PrefsUtils.getString(MyApp.getContext(), "token");//重新获取token值
        Request request = com.lzy.okgo.OkGo.get("https://test.server.example/api/notice/list");
        request.headers("token", token);
        request.params("clan_id", clan_id);
        request.params("page", currentPage);
        ((com.lzy.okgo.request.GetRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    JSONObject datas=jsonObject.getJSONObject("data");
                    String string = datas.getJSONArray("data").toJSONString();
                    List<NoticeBean> list = com.alibaba.fastjson.JSON.parseArray(string, NoticeBean.class);
                    int last_page = datas.getIntValue("last_page");
                    if (refresh) {
                        mList.clear();
                    }
                    // The helper's comparison of last_page with current_page decides whether the
                    // next load-more is skipped.
                    isLoaded = UiHelper.getInstance().isNotGreaterThan(last_page, datas.getString("current_page"));
                    mList.addAll(list);
                    noticeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                noticeAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 and replaces the list, so each return to this screen shows the notices
        // from the top.
        currentPage = 1;
        query(true);
    }
}
