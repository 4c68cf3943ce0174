/*
 * Drives a member-search screen that combines locally stored search history, a server-provided
 * recommendation list and a server search-result list. onCreate binds the views, then
 * initViewAndData reads the token, loads history, wires the listeners and builds both remote
 * lists; building the recommendation list also starts its request. A keyboard search or a history
 * tap sets the shared keyword field, hides ll_wrap_hide and calls searchFriends, which reads that
 * field. Each of the three lists is a field whose contents are cleared and refilled in place,
 * followed by a notify on its adapter. onDestroy releases the view bindings and closes the history
 * repository.
 */
package com.example.memoryproject.home.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.MayBeLikeAdapter;
import com.example.memoryproject.home.my.adapter.TQSearchAdapter;
import com.example.memoryproject.model.MySearchBean;
import com.example.memoryproject.model.RankingBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.db.SearchHistoryRepository;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SearchActivity extends AppCompatActivity {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv_record_list)
    RecyclerView rv_record_list;
    @BindView(R.id.rv_maybe_like_list)
    RecyclerView rv_maybe_like_list;
    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;
    @BindView(R.id.et_search_member)
    EditText et_search_member;
    @BindView(R.id.ll_wrap_hide)
    LinearLayout ll_wrap_hide;

    /**
     * Set to the activity itself at the start of initViewAndData; every layout manager and adapter
     * built afterwards uses it.
     */
    private Context context;

    /**
     * The same list instance is handed to historyAdapter, so reloads clear and refill it rather
     * than reassigning the field, which the adapter would not see.
     */
    private List<MySearchBean> historyList=new ArrayList<>();
    private TQSearchAdapter historyAdapter;

    private List<RankingBean> recommendList=new ArrayList<>();
    private MayBeLikeAdapter recommendAdapter;

    /**
     * Filled only by searchFriends. It is shared with searchResultAdapter in the same way as
     * historyList.
     */
    private List<RankingBean> searchResultList=new ArrayList<>();
    private MayBeLikeAdapter searchResultAdapter;
    private String token;
    /**
     * Shared input for searchFriends, which takes no parameter, so each caller assigns it just
     * before calling.
     */
    private String keyword;
    /**
     * Created in initViewAndData and closed in onDestroy.
     */
    private SearchHistoryRepository historyDb;



    //ConfigureSearchFeatures
    private void initViewAndData() throws SQLException {
        context=this;

        // Sent as the "token" header on every request this screen makes.
        token= PrefsUtils.getString(MyApp.getContext(), "token");
        historyDb = new SearchHistoryRepository();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_record_list.setLayoutManager(layoutManager);
        List<MySearchBean> allSearches = historyDb.getRecentSearches();
        historyList.clear();
        historyList.addAll(allSearches);
        historyAdapter = new TQSearchAdapter(historyList);
        // Only the delete icon in a history row raises child clicks. A tap elsewhere in the row
        // goes to the item click listener below.
        historyAdapter.addChildClickViewIds(R.id.iv_delete_cont);
        historyAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter adapter, @NonNull View view, final int position) {
                MySearchBean item = (MySearchBean) adapter.getItem(position);

                try {
                    // Deletion is keyed by the entry's search text, and the list is then reloaded
                    // from storage so the screen matches the database.
                    historyDb.deleteSearch(item.getSearchCont());

                    refreshHistory();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                MySearchBean item = (MySearchBean) adapter.getItem(position);
                // Tapping history skips saving a new entry and goes straight to the search.
                ll_wrap_hide.setVisibility(View.GONE);
                // Run the search again with the tapped history entry
                keyword=item.getSearchCont();
                searchFriends();
            }
        });
        rv_record_list.setAdapter(historyAdapter);

        et_search_member.setOnEditorActionListener(new TextView.OnEditorActionListener() {//软键盘的搜索键
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Other actions return false so the editor's
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = et_search_member.getText().toString().trim();
                    String searchTime = TimeUtils.getNowString();
                    // Input that is empty after trimming, for example "   ", shows ll_wrap_hide
                    // again and clears old results without sending a request.
                    if (TextUtils.isEmpty(keyword)){
                        ll_wrap_hide.setVisibility(View.VISIBLE);
                        searchResultList.clear();
                        searchResultAdapter.notifyDataSetChanged();
                    }else {
                        MySearchBean mySearchBean=new MySearchBean(keyword, searchTime, 0);
                        try {
                            // The saved entry carries the trimmed keyword and the current time
                            // string. If saving or reloading throws, the error is only printed and
                            // the search below still runs.
                            historyDb.saveSearch(mySearchBean);

                            refreshHistory();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        ll_wrap_hide.setVisibility(View.GONE);
                        searchFriends();
                    }
                    // The keyboard is hidden on both branches, and returning true consumes the
                    // action.
                    KeyboardUtils.hideSoftInput(et_search_member);
                    return true;
                }
                return false;
            }
        });
        setupRecommendList();
        setupSearchResultList();
    }

    //ConfigureRecommendedFeatures
    private void query() {
        // Fetches recommended users. Only a body whose "code" is 200 replaces recommendList; any
        // other code leaves the current list on screen.
        com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.get("https://server.example/api/user/friendTui");
        request.headers("token", token);
        ((com.lzy.okgo.request.GetRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                Logger.d(stringResponse.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(stringResponse.body());
                // The status is read from the JSON body, not from the HTTP status line.
                int code = (int) jsonObject.getIntValue("code");
                if (code==200){
                    List<RankingBean> list= com.alibaba.fastjson.JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), RankingBean.class);
                    recommendList.clear();
                    recommendList.addAll(list);
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Refresh SearchHistory
     */
    private void refreshHistory() throws SQLException {
        // Needs historyAdapter to exist, so it can only be called after initViewAndData has built
        // it.
        List<MySearchBean> allSearches = historyDb.getRecentSearches();
        historyList.clear();
        historyList.addAll(allSearches);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Setting up the list and displaying it
     */
    private void setupRecommendList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_maybe_like_list.setLayoutManager(layoutManager);
        recommendAdapter = new MayBeLikeAdapter(recommendList, context);
        rv_maybe_like_list.setAdapter(recommendAdapter);
        // query runs after the adapter is attached, so the notify in its callback has an adapter
        // to update.
        query();

        // Two child views per row react to clicks: the follow label and the avatar.
        recommendAdapter.addChildClickViewIds(R.id.tv_lineage_look, R.id.iv_lineage_icon);
        recommendAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter adapter, @NonNull View view, final int position) {
                RankingBean item = (RankingBean) adapter.getItem(position);
                // In the follow case the tapped view is the label itself, and findViewById on a
                // view returns that view when its id matches.
                TextView label = view.findViewById(R.id.tv_lineage_look);
                switch (view.getId()) {
                    case R.id.tv_lineage_look:
                            // Type 0 is the only state that sends a follow request. Example: an
                            // item with type 0 and id 5 posts fansid=5; on code 200 the label text
                            // changes and the type becomes 1, so a second tap sends nothing.
                            if (recommendList.get(position).getType() == 0) {
                                com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.post("https://server.example/api/user/myAttention");
                                // The tag is the anonymous listener object, not the activity.
                                request.tag(this);
                                request.headers("token", token);
                                request.params("fansid", recommendList.get(position).getId());
                                ((com.lzy.okgo.request.PostRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                                        Logger.d(stringResponse.body());
                                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(stringResponse.body());
                                        int code = (int) jsonObject.getIntValue("code");
                                        if (code==200){
                                            ToastUtils.showShort("关注成功");
                                            label.setText("已关注");
                                            recommendList.get(position).setType(1);
                                        }
                                    }
                                });
                            }
                        break;
                    case R.id.iv_lineage_icon:
                        Intent intent=new Intent();
                        intent.setClass(SearchActivity.this, OthersInfoActivity.class);
                        // The id is turned into a string by concatenation because the profile
                        // screen receives "uid" as a string extra.
                        intent.putExtra("uid",""+ recommendList.get(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Setting up the list and displaying it
     */
    private void setupSearchResultList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_search_list.setLayoutManager(layoutManager);
        // Uses the same adapter class as the recommendations, but over its own list, so the two
        // lists update independently.
        searchResultAdapter = new MayBeLikeAdapter(searchResultList, context);
        rv_search_list.setAdapter(searchResultAdapter);

        searchResultAdapter.addChildClickViewIds(R.id.tv_lineage_look, R.id.iv_lineage_icon);
        searchResultAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter adapter, @NonNull View view, final int position) {
                RankingBean item = (RankingBean) adapter.getItem(position);
                TextView label = view.findViewById(R.id.tv_lineage_look);
                switch (view.getId()) {
                    case R.id.tv_lineage_look:
                            // Same flow as the recommendation list, but it works on the tapped
                            // item itself, because searchResultList is replaced whenever a search
                            // returns.
                            if (item.getType() == 0) {
                                com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.post("https://server.example/api/user/myAttention");
                                request.tag(this);
                                request.headers("token", token);
                                // The follow target is the tapped item's id.
                                request.params("fansid", item.getId());
                                ((com.lzy.okgo.request.PostRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                                        Logger.d(stringResponse.body());
                                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(stringResponse.body());
                                        int code = (int) jsonObject.getIntValue("code");
                                        if (code==200){
                                            ToastUtils.showShort("关注成功");
                                            label.setText("已关注");
                                            item.setType(1);
                                        }
                                    }
                                });
                            }
                        break;
                    case R.id.iv_lineage_icon:
                        Intent intent=new Intent();
                        intent.setClass(SearchActivity.this, OthersInfoActivity.class);
                        // Unlike the follow branch, the profile target is looked up by position in
                        // searchResultList.
                        intent.putExtra("uid",""+ searchResultList.get(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void searchFriends(){
        // Sends the current keyword as the "content" query parameter. On code 200 the returned
        // array replaces the contents of searchResultList.
        com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.get("https://server.example/api/user/friendSel");
        request.headers("token", token);
        ((com.lzy.okgo.request.GetRequest) request).params("content", keyword);
        ((com.lzy.okgo.request.GetRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                Logger.d(stringResponse.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(stringResponse.body());
                int code = (int) jsonObject.getIntValue("code");
                if (code==200){
                    List<RankingBean> list = com.alibaba.fastjson.JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), RankingBean.class);
                    searchResultList.clear();
                    searchResultList.addAll(list);
                    searchResultAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The binding class attaches this handler to the cancel view; it simply closes the screen.
     */
    @OnClick(R.id.tv_cancel_search)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_search) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding has to come before initViewAndData, which uses the bound views at once.
        unbinder = ButterKnife.bind(this);
        try {
            // A history database failure is only printed, and the activity stays open.
            initViewAndData();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the view fields and removes the cancel listener. The repository is then
        // closed.
        unbinder.unbind();
        historyDb.close();
    }
}
