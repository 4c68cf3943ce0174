/*
 * Searches music on the server and lets the user pick one track, which is saved to preferences
 * before the screen closes. initView sets up the list and wires load-more, pull-to-refresh, the
 * keyboard search action and each row's collect button. query fetches one page for the current
 * keyword: it replaces the list on a refresh, appends on load-more, and tells the load-more module
 * when the data has ended. onCreate does not call query itself, so the first request comes from a
 * search, a refresh or the list's load-more.
 */
package com.example.memoryproject.home.activity;

import android.content.Context;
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
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.UseMusicAdapter;
import com.example.memoryproject.model.MusicBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @BindView(R.id.et_search_member)
    EditText et_search_member;
    @BindView(R.id.common_fresh)
    SwipeRefreshLayout common_fresh;
    @BindView(R.id.common_recycler_view)
    RecyclerView common_recycler_view;

    private Context context;

    private String token;
    /**
     * Text from the last search action. It is null until the first search, and is sent as content
     * with every query.
     */
    private String keyword;

    /**
     * Page number sent to the server, starting at 1. It is reset to 1 on refresh and on search,
     * and raised by one before each load-more.
     */
    private int page = 1;
    private boolean hasMore = false;

    private List<MusicBean> musicList = new ArrayList<>();
    private UseMusicAdapter adapter;

    private void initView() {
        context = this;
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        common_fresh.setColorSchemeResources(R.color.blue);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        common_recycler_view.setLayoutManager(layoutManager);
        adapter = new UseMusicAdapter(musicList, context);
        common_recycler_view.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter goes up before the async query; the last-page check runs
                // when the response arrives.
                page++;
                query(false);
            }

        });
        //下拉刷新
        common_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh keeps the current keyword; only the search action changes it.
                page = 1;
                query(true);
                // Runs right after the request starts, not when it returns, so the footer and the
                // spinner reset at once.
                adapter.getLoadMoreModule().loadMoreComplete();
                common_fresh.setRefreshing(false);
            }
        });
        et_search_member.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    // trim drops the spaces around the text, so "  rain " is sent as "rain".
                    keyword = et_search_member.getText().toString().trim();
                    query(true);
                    KeyboardUtils.hideSoftInput(et_search_member);
                    adapter.getLoadMoreModule().loadMoreComplete();
                    return true;
                }
                // Any action other than search is not consumed, so the editor's default handling
                // runs.
                return false;
            }

        });

        // Only tv_collect raises the child-click callback, so every call here is a pick.
        adapter.addChildClickViewIds(R.id.tv_collect);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                MusicBean member = (MusicBean) adapter.getItem(position);
                // Saves the chosen track's music_gequ value under "music_url" with putString2 and
                // closes at once; no result intent is set.
                PrefsUtils.putString2(context, "music_url", member.getMusic_gequ());
                finish();
            }
        });
    }

    private void query(final boolean isRefresh) {
        Request request = com.lzy.okgo.OkGo.get("https://test.memoryapp.example/api/music/selMusic");
        request.headers("token", token);
        // Sent with the String params overload, whereas page and other numeric fields use the int one.
        request.params("content", keyword);
        request.params("page", page);
        ((com.lzy.okgo.request.GetRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                // getIntValue gives 0 when code is missing, so a response without code 200 leaves
                // the list unchanged.
                if (code == 200) {
                    com.alibaba.fastjson.JSONObject object = jsonObject.getJSONObject("data");
                    List<MusicBean> musicBeans = com.alibaba.fastjson.JSON.parseArray(object.getJSONArray("data").toJSONString(), MusicBean.class);
                    if (isRefresh) {
                        // The list is cleared only once the new page has arrived, so a failed
                        // refresh or search keeps the old rows.
                        musicList.clear();
                    }
                    int total_page = object.getIntValue("last_page");
                    String current_page = object.getString("current_page");
                    // current_page arrives as a string and is compared with last_page by UiHelper.
                    hasMore = UiHelper.getInstance().isNotGreaterThan(total_page, current_page);
                    //检测是否为最后一页
                    if (hasMore) {
                        // Here loadMoreEnd is called before the new rows are appended and the
                        // adapter notified.
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                    musicList.addAll(musicBeans);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure. For a load-more that was not
                // marked as ended, loadMoreComplete lets the next load-more fire.
                if (!isRefresh && !hasMore) adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    @OnClick({R.id.tv_cancel_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancelling closes the screen without saving a choice.
            case R.id.tv_cancel_search:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

}
