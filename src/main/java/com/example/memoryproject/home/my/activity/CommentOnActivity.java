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

import d.a.a.a_2;
import d.a.a.b_2;
import d.a.a.e_2;
import d.f.a.c.a.i.h_2;
import d.q.a.d.c_2;
import d.q.a.k.c.d_2;
import d.r.a.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comment list with paging, pull to refresh, posting and per-item likes. params carries the list
 * query and is reused for posting.
 */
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
     * Pages are 1-based; refresh and a successful post reset this to 1.
     */
    private int currentPage = 1;
    private Map<String, Object> params;
    private Map<String, Object> paramsFavor;
    private List<CommentOnModel> mlist;
    /**
     * Items the user has liked in this screen; membership decides whether the next tap likes or
     * unlikes.
     */
    private List<CommentOnModel> tempList;
    private Context mContext;
    private String token;
    private boolean isChildFavor = true;
    private CommentOnAdapter commentOnAdapter;
    private h_2 listener = new h_2() {
        @Override
        public void onLoadMore() {
            // The page advances before the request, so a failed load still skips that page on the
            // next scroll.
            currentPage += 1;
            f_2.c(currentPage + "");

            params.put("page", currentPage);
            query(false);

            // Load-more is marked finished right away, not when the response arrives.
            commentOnAdapter.getLoadMoreModule().q();
        }
    };
    private SwipeRefreshLayout.OnRefreshListener listenerTwo = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh goes back to page 1, and query(true) clears the list before appending.
            currentPage = 1;
            params.put("page", currentPage);
            query(true);

            // The spinner stops at once; the list updates later when the response lands.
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

        token = PrefsUtils.getString(MyApp.getContext(), "token");

        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("评论");

        params = new HashMap<>();
        paramsFavor = new HashMap<>();


        Intent intent = getIntent();
        params.put("z_id", intent.getStringExtra("z_id"));
        params.put("status", intent.getStringExtra("status"));
        // type_id gets the same "status" extra as status, so both keys always match.
        params.put("type_id", intent.getStringExtra("status"));
        // The first query runs before the adapter exists; it works only because the reply arrives
        // after line 208 sets commentOnAdapter.
        query(true);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerComment.setLayoutManager(manager);
        commentOnAdapter = new CommentOnAdapter(mlist,mContext);
        recyclerComment.setAdapter(commentOnAdapter);
        commentOnAdapter.getLoadMoreModule().w(listener);
        swipeRefreshTwo.setColorSchemeResources(R.color.blue);
        swipeRefreshTwo.setOnRefreshListener(listenerTwo);

        commentOnAdapter.addChildClickViewIds(R.id.tv_comment_favor);
        commentOnAdapter.setOnItemChildClickListener(new d.f.a.c.a.i.b_2() {
            @Override
            public void onItemChildClick(d.f.a.c.a.b_2 adapter, View view, int position) {
                if (view.getId() == R.id.tv_comment_favor) {
                    CommentOnModel item = (CommentOnModel) adapter.getItem(position);
                    TextView tv = (TextView) view;
                    // Relies on CommentOnModel equality; after a refresh, new item objects may not
                    // match the ones stored here.
                    if (tempList.contains(item)) {
                        // status 0 sends an unlike, 1 a like; the selected state flips before the
                        // server replies.
                        paramsFavor.put("status", 0);
                        tempList.remove(item);
                        tv.setSelected(false);
                    } else {
                        paramsFavor.put("status", 1);
                        tempList.add(item);
                        tv.setSelected(true);
                    }
                    paramsFavor.put("p_type", 0);
                    // z_id here is the comment id, unlike the z_id in params.
                    paramsFavor.put("z_id",item.getId());
                    favor(tv);
                }
            }
        });
    }

    private void query(boolean isRefresh) {
        // Serialises the whole params map, so page and any earlier content go along too.
        a_2 jsonObject = a_2.o(a_2.u(params));
        d_2 request = d.q.a.a_2.l("https://server.example/api/Discuss/selList");
        request.x(this);
        d.q.a.k.b_2 postRequest = (d.q.a.k.b_2) request;
        postRequest.s("token", token);
        postRequest.B(jsonObject.toString());
        postRequest.d(new c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                f_2.c(response.a());
                e_2 jsonResponse = a_2.o(response.a());
                // Anything other than 200 is ignored and the list stays as it was.
                int code = jsonResponse.z("code");
                if (code == 200) {
                    e_2 jsonData = jsonResponse.C("data");
                    b_2 jsonArray = jsonData.B("data");
                    // This local list hides the tempList field of liked items.
                    List<CommentOnModel> tempList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        e_2 jsonContentData = (e_2) jsonArray.get(i);
                        tempList.add(new CommentOnModel(jsonContentData.z("id"),
                                jsonContentData.E("avatar"),
                                jsonContentData.E("nickname"),
                                jsonContentData.E("create_time"),
                                jsonContentData.E("content"),
                                jsonContentData.z("zan")));
                    }

                    // Only a refresh clears; load-more appends page results after the existing
                    // rows.
                    if (isRefresh) mlist.clear();
                    mlist.addAll(tempList);

                    commentOnAdapter.notifyDataSetChanged();
                }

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
                // Only a fully empty box is refused; whitespace-only text is still sent.
                if (!TextUtils.isEmpty(etWords.getText().toString()))
                    addCommnet();
                else Toast.makeText(mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void addCommnet() {
        String string = etWords.getText().toString();
        // content stays in params afterwards, so later list queries also carry it.
        params.put("content", string);
        a_2 jsonObject = a_2.o(a_2.u(params));
        d_2 request = d.q.a.a_2.l("https://server.example/api/Discuss/addDiscuss");
        request.x(this);
        d.q.a.k.b_2 postRequest = (d.q.a.k.b_2) request;
        postRequest.s("token", token);
        postRequest.B(jsonObject.toString());
        postRequest.d(new c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                e_2 jsonResponse = a_2.o(response.a());
                int code = jsonResponse.z("code");
                if (code == 200) {
                    // After a post the list reloads from page 1 so the new comment appears, and
                    // the box is cleared only on success.
                    currentPage = 1;
                    params.put("page", currentPage);
                    query(true);
                    etWords.setText("");
                }
            }
        });
    }

    private void favor(TextView tv) {
        a_2 jsonObject = a_2.o(a_2.u(paramsFavor));
        d_2 request = d.q.a.a_2.l("https://server.example/api/Praise/editPraise");
        request.x(this);
        d.q.a.k.b_2 postRequest = (d.q.a.k.b_2) request;
        postRequest.s("token", token);
        postRequest.B(jsonObject.toString());
        postRequest.d(new c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                f_2.c(response.a());
                e_2 jsonObject = a_2.o(response.a());
                int code = jsonObject.z("code");
                if (code == 200) {
                    // The reply's data is the new like count, shown beside the label.
                    int zan = jsonObject.z("data");
                    tv.setText("点赞" + zan);
                }
            }
        });
    }
}
