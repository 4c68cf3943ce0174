/*
 * Lists the comments for one item, lets the user post a new comment and toggles likes on single
 * comments. Intent extras seed the shared params map, which both query and addCommnet send as JSON
 * with the stored token header. query either replaces mlist on refresh or appends a page on
 * load-more, and the adapter shows mlist in place. A like is applied on screen first and recorded
 * in tempList, then sent by favor; revertFavor undoes it if the server rejects it or the request
 * fails.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.CommentOnAdapter;
import com.example.memoryproject.home.my.bean.CommentOnModel;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentOnActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.et_words)
    EditText etWords;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.swipeRefresh_two)
    SwipeRefreshLayout swipeRefreshTwo;
    /**
     * Page sent with each list request. It starts at 1, load-more increments it, and both refresh
     * and a successful post reset it to 1.
     */
    private int currentPage = 1;
    /**
     * Shared body for listing and posting, holding z_id, status, type_id and page. After a comment
     * is sent it also keeps content, so later list requests carry the last posted text.
     */
    private Map<String, Object> params;
    /**
     * Body for like requests. status is 1 to like and 0 to unlike, and it is overwritten on every
     * tap.
     */
    private Map<String, Object> paramsFavor;
    /**
     * Backing list shared with the adapter. It is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<CommentOnModel> mlist;
    /**
     * Comments liked on this screen. Membership decides whether the next tap likes or unlikes, and
     * contains and remove rely on CommentOnModel's equals.
     */
    private List<CommentOnModel> tempList;
    private Context mContext;
    private String token;
    private boolean isChildFavor = true;
    private CommentOnAdapter commentOnAdapter;
    /**
     * Load-more advances the page before asking. With currentPage 2, the request carries page 3
     * and its rows are appended to mlist.
     */
    private OnLoadMoreListener listener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            currentPage += 1;
            Logger.d(currentPage + "");

            params.put("page", currentPage);
            query(false);

            // Load-more state is settled in query() when the response arrives.
        }
    };
    private SwipeRefreshLayout.OnRefreshListener listenerTwo = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            currentPage = 1;
            params.put("page", currentPage);
            query(true);

            // The spinner is hidden as soon as the request is queued, because execute returns
            // before the response callback runs.
            swipeRefreshTwo.setRefreshing(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_on);
        StatusBarUtils. setStatusBarTransparent(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        mlist = new ArrayList<>();
        tempList = new ArrayList<>();

        // Read once here. Every request on this screen sends this value as its token header.
        token = PrefsUtils.getString(MyApp.getContext(), "token");

        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("评论");

        params = new HashMap<>();
        paramsFavor = new HashMap<>();


        Intent intent = getIntent();
        // The list request uses the status extra for both status and type_id.
        params.put("z_id", intent.getStringExtra("z_id"));
        params.put("status", intent.getStringExtra("status"));
        params.put("type_id", intent.getStringExtra("status"));
        // The request is queued before the adapter is assigned below. Its callback runs only after
        // onCreate returns, so commentOnAdapter is set by then.
        query(true);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerComment.setLayoutManager(manager);
        commentOnAdapter = new CommentOnAdapter(mlist,mContext);
        recyclerComment.setAdapter(commentOnAdapter);
        commentOnAdapter.getLoadMoreModule().setOnLoadMoreListener(listener);
        swipeRefreshTwo.setColorSchemeResources(R.color.blue);
        swipeRefreshTwo.setOnRefreshListener(listenerTwo);

        commentOnAdapter.addChildClickViewIds(R.id.tv_comment_favor);
        commentOnAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_comment_favor) {
                    CommentOnModel item = (CommentOnModel) adapter.getItem(position);
                    TextView tv = (TextView) view;
                    // The label and tempList change before the server answers. For example, a
                    // first tap adds the comment, selects the label and sends status 1; a second
                    // tap removes it and sends status 0.
                    if (tempList.contains(item)) {
                        paramsFavor.put("status", 0);
                        tempList.remove(item);
                        tv.setSelected(false);
                    } else {
                        paramsFavor.put("status", 1);
                        tempList.add(item);
                        tv.setSelected(true);
                    }
                    // favor serialises paramsFavor at once, so a later tap that overwrites the map
                    // does not change a request already built.
                    paramsFavor.put("p_type", 0);
                    paramsFavor.put("z_id",item.getId());
                    favor(item, tv);
                }
            }
        });
    }

    /**
     * Posts params as JSON and turns data.data of a 200 response into CommentOnModel rows.
     * isRefresh decides whether the rows replace or extend mlist and which load-more state
     * follows.
     */
    private void query(boolean isRefresh) {
        JSON jsonObject = JSON.parseObject(JSON.toJSONString(params));
        Request request = com.lzy.okgo.OkGo.post("https://server.example/api/Discuss/selList");
        request.tag(this);
        com.lzy.okgo.request.PostRequest postRequest = (com.lzy.okgo.request.PostRequest) request;
        postRequest.headers("token", token);
        postRequest.upJson(jsonObject.toString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonResponse = JSON.parseObject(response.body());
                int code = jsonResponse.getIntValue("code");
                if (code == 200) {
                    JSONObject jsonData = jsonResponse.getJSONObject("data");
                    JSONArray jsonArray = jsonData.getJSONArray("data");
                    // This local list shadows the tempList field that tracks likes. It holds only
                    // this page's rows.
                    List<CommentOnModel> tempList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonContentData = (JSONObject) jsonArray.get(i);
                        tempList.add(new CommentOnModel(jsonContentData.getIntValue("id"),
                                jsonContentData.getString("avatar"),
                                jsonContentData.getString("nickname"),
                                jsonContentData.getString("create_time"),
                                jsonContentData.getString("content"),
                                jsonContentData.getIntValue("zan")));
                    }

                    if (isRefresh) mlist.clear();
                    mlist.addAll(tempList);

                    commentOnAdapter.notifyDataSetChanged();
                    // A refresh, or a page with rows, completes load-more so it can fire again. An
                    // empty load-more page ends paging instead: a page of 10 rows completes, and a
                    // page of 0 rows shows the end.
                    if (isRefresh || !tempList.isEmpty()) commentOnAdapter.getLoadMoreModule().loadMoreComplete();
                    else commentOnAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (!isRefresh) {
                    commentOnAdapter.getLoadMoreModule().loadMoreFail();
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                if (!isRefresh) commentOnAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_send:
                // TextUtils.isEmpty checks only for zero length, so text made of spaces is sent.
                if (!TextUtils.isEmpty(etWords.getText().toString()))
                    addCommnet();
                else Toast.makeText(mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Adds content to the shared params and posts them. On code 200 the list reloads from page 1
     * and the input is cleared; other codes leave the typed text in place.
     */
    private void addCommnet() {
        String string = etWords.getText().toString();
        params.put("content", string);
        JSON jsonObject = JSON.parseObject(JSON.toJSONString(params));
        Request request = com.lzy.okgo.OkGo.post("https://server.example/api/Discuss/addDiscuss");
        request.tag(this);
        com.lzy.okgo.request.PostRequest postRequest = (com.lzy.okgo.request.PostRequest) request;
        postRequest.headers("token", token);
        postRequest.upJson(jsonObject.toString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject jsonResponse = JSON.parseObject(response.body());
                int code = jsonResponse.getIntValue("code");
                if (code == 200) {
                    currentPage = 1;
                    params.put("page", currentPage);
                    query(true);
                    etWords.setText("");
                }
            }
        });
    }

    /**
     * liked records the label state at send time, after the tap already toggled it, so a failure
     * can restore the state before the tap. On success, the label shows the like count that the
     * server returns in data.
     */
    private void favor(CommentOnModel item, TextView tv) {
        final boolean liked = tv.isSelected();
        JSON jsonObject = JSON.parseObject(JSON.toJSONString(paramsFavor));
        Request request = com.lzy.okgo.OkGo.post("https://server.example/api/Praise/editPraise");
        request.tag(this);
        com.lzy.okgo.request.PostRequest postRequest = (com.lzy.okgo.request.PostRequest) request;
        postRequest.headers("token", token);
        postRequest.upJson(jsonObject.toString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    int zan = jsonObject.getIntValue("data");
                    tv.setText("点赞" + zan);
                } else {
                    revertFavor(item, liked, tv);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                revertFavor(item, liked, tv);
            }
        });
    }

    /**
     * Undoes the tap. If the tap had liked the comment (liked true), the item leaves tempList and
     * the label is deselected; otherwise the item is added back and the label reselected.
     */
    private void revertFavor(CommentOnModel item, boolean liked, TextView tv) {
        if (liked) tempList.remove(item);
        else tempList.add(item);
        tv.setSelected(!liked);
    }
}
