/*
 * Shows a paged list of bills for one item, identified by the "id" extra, with swipe-to-refresh,
 * load-more paging and a button to upload a new bill. onCreate binds the views, and initView reads
 * the extras and wires the adapter and listeners. The first page is loaded by onResume, which
 * resets to page 1 each time the screen becomes visible, so the list is reloaded on return from
 * PublishBillActivity. query sends token, hd_id and currentPage; its success handler appends the
 * page to mList, clearing it first for a first-page load, and records isLoaded from the page
 * numbers.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.BillAdapter;
import com.example.memoryproject.model.BillListBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class BillNoteActivity extends AppCompatActivity {

    private Unbinder bind;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.common_fresh)
    SwipeRefreshLayout common_fresh;
    @BindView(R.id.common_recycler_view)
    RecyclerView common_recycler_view;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    private String token;
    /**
     * Shared with BillAdapter, so it is changed in place and the adapter is then notified.
     */
    private List<BillListBean> mList = new ArrayList<>();
    /**
     * Page number sent as "page", starting at 1; refresh and onResume reset it to 1, and load-more
     * increments it before each request.
     */
    private int currentPage = 1;

    private BillAdapter billAdapter;
    private Context mContext;
    /**
     * Set only in query, from last_page and current_page of the latest successful response.
     */
    private boolean isLoaded = false;
    private int hd_id;

    private void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when no "id" extra is passed, and 0 is then sent as hd_id.
        hd_id = intent.getIntExtra("id", 0);
        tv_common_title.setText("票据");
        // When the caller passes fromVarious as true, the upload button is hidden and the screen
        // only lists bills.
        if (intent.getBooleanExtra("fromVarious", false)) {
            tv_common_save.setVisibility(View.GONE);
        } else {
            tv_common_save.setVisibility(View.VISIBLE);
            tv_common_save.setText("上传新票据");
        }
        token= PrefsUtils.getString(MyApp.getContext(),"token");
        mContext = this;
        common_fresh.setColorSchemeResources(R.color.blue);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        common_recycler_view.setLayoutManager(manager);
        billAdapter = new BillAdapter(mList, mContext, image2);
        common_recycler_view.setAdapter(billAdapter);
        billAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before query(false), so the request asks for the
                // next page and its results are appended instead of replacing the list.
                currentPage++;
                query(false);
            }
        });
        common_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and passes true so the response replaces mList; the
                // spinner is stopped right away rather than when the response arrives.
                currentPage = 1;
                query(true);
                billAdapter.getLoadMoreModule().loadMoreComplete();
                common_fresh.setRefreshing(false);
            }
        });


    }

    private void query(final boolean isFirst) {

        Request request = com.lzy.okgo.OkGo.get("https://test.backend.example/api/piao_ju/piaojuList");

        request.headers("token",token);
        request.params("hd_id", hd_id);
        request.params("page", currentPage);
        ((com.lzy.okgo.request.GetRequest) request)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Logger.d(response.body());
                        JSONObject object = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if (object.getIntValue("code") == 200){
                            JSONObject parse = object.getJSONObject("data");
                            List<BillListBean> dataBeans = com.alibaba.fastjson.JSON.parseArray(parse.getJSONArray("data").toJSONString(), BillListBean.class);
                            // mList is cleared only here, once a first-page response arrives, so
                            // the old items stay visible until then.
                            if (isFirst) {
                                mList.clear();
                            }
                            // isLoaded comes from UiHelper comparing this response's last_page
                            // with its current_page.
                            isLoaded = UiHelper.getInstance().isNotGreaterThan(parse.getIntValue("last_page"), parse.getString("current_page"));
                            mList.addAll(dataBeans);
                            billAdapter.notifyDataSetChanged();
                            if (isLoaded) {
                                billAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }

                    }

                    @Override
                    public void onFinish() {
                        if (!isFirst && !isLoaded) billAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // The current hd_id is passed on as "id", so PublishBillActivity gets the same id
                // this screen was opened with.
                Intent intent = new Intent(mContext, PublishBillActivity.class);
                intent.putExtra("id",hd_id);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is configured before the content view is set; binding must follow
        // setContentView.
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_bill_note);
        bind = ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, always reloading from page 1 with a query that
        // replaces the list.
        currentPage = 1;

        query(true);
    }
}
