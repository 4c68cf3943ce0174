/*
 * Lists clan members page by page and lets the user move one into another position. Rows come from
 * a paged remote query keyed by the saved token, manager_id, the search text and currentPage.
 * Refresh and search restart at page 1 and replace the list when the reply arrives, while
 * load-more appends the next page. Tapping a row offers the positions passed in the typeList
 * intent extra; choosing a different one sends a role change, drops the row and, on success,
 * updates the local FriendRepository, which is opened in initView and closed in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.FriendAdapter;
import com.example.memoryproject.model.FriendBean;
import com.example.memoryproject.model.GroupBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;
import com.example.memoryproject.utils.db.FriendRepository;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.orhanobut.logger.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SelectMemberActivity extends AppCompatActivity {

    @BindView(R.id.et_search_member)
    EditText et_search_member;
    @BindView(R.id.common_fresh)
    SwipeRefreshLayout common_fresh;
    @BindView(R.id.common_recycler_view)
    RecyclerView common_recycler_view;
    /**
     * Positions from the launching intent; every row tap reads it, so the extra has to be present.
     */
    private List<GroupBean> typeList;
    private FriendAdapter friendAdapter;
    private Context mContext;
    /**
     * Page to request next; starts at 1 and is reset to 1 by refresh and search.
     */
    private int currentPage = 1;
    /**
     * Set from each successful reply's last_page and current_page, and used by that reply to end
     * load-more when paging has reached the end.
     */
    private boolean isLoaded = false;
    /**
     * Shared with FriendAdapter, so it is cleared and filled in place and the adapter is notified
     * afterwards.
     */
    private List<FriendBean> mList = new ArrayList<>();
    private String token;
    private int manage_id;
    /**
     * Search text sent with every query; it stays null until the first search and is reused by
     * later refreshes and pages.
     */
    private String content;
    private Unbinder bind;
    private FriendRepository friendDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        bind = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings; a second unbind would throw, so this is the only
        // call.
        bind.unbind();
        // Closes the local store opened in initView.
        if (friendDao != null) {
            friendDao.close();
        }
    }

    private void initView() {
        mContext = this;
        friendDao = new FriendRepository();
        // Unchecked cast; the extra is expected to be a serialized List of GroupBean.
        typeList = (List<GroupBean>) getIntent().getSerializableExtra("typeList");
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // Read under the key manager_id and sent to the server as clan_id.
        manage_id = PrefsUtils.getInt(MyApp.getContext(), "manager_id");
        common_fresh.setColorSchemeResources(R.color.blue);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        common_recycler_view.setLayoutManager(manager);
        friendAdapter = new FriendAdapter(mList, mContext);
        common_recycler_view.setAdapter(friendAdapter);
        //设置加载更多动画的监听
        friendAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number advances before the request, e.g. after the first page
                // currentPage goes from 1 to 2 and query(false) appends page 2 to mList.
                currentPage++;
                query(false);
            }
        });
        common_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and passes true, so the list is replaced, not appended to,
                // when the reply comes.
                currentPage = 1;
                query(true);
                friendAdapter.getLoadMoreModule().loadMoreComplete();
                // The spinner is stopped as soon as query returns.
                common_fresh.setRefreshing(false);
            }
        });

        et_search_member.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; other actions return false so
                // the default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    // Trimmed so surrounding spaces do not change the search; an empty box sends
                    // an empty string.
                    content = et_search_member.getText().toString().trim();
                    query(true);
                    KeyboardUtils.hideSoftInput(et_search_member);
                    friendAdapter.getLoadMoreModule().loadMoreComplete();
                    return true;
                }
                return false;
            }
        });


        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FriendBean item = (FriendBean) adapter.getItem(position);
                Logger.d(item.toString());
                Logger.d(typeList.toString());
                // Titles are built in typeList order, so the index the chooser returns maps
                // straight back into typeList.
                List<String> items = new ArrayList<>();
                for (GroupBean groupBean : typeList
                ) {
                    items.add(groupBean.getJs_name());
                }
                String[] array = items.toArray(new String[items.size()]);

                new com.lxj.xpopup.XPopup.Builder(mContext)
                        .asBottomList("请选择职位", array, new com.lxj.xpopup.interfaces.OnSelectListener() {
                            @Override
                            public void onSelect(int index, String text) {
                                // A position with status 1 is refused with a message, and nothing
                                // is sent.
                                if (typeList.get(index).getStatus() == 1) {
                                    ToastUtils.showShort(typeList.get(index).getJs_name() + "不能再添加");
                                } else {
                                    // Compares the member's current job type with the chosen
                                    // position's id; only a real change sends a request.
                                    if (item.getJobType() != typeList.get(index).getId()) {
                                        setUserRole(item.getId(), typeList.get(index).getId());
                                        // The row leaves the list at once, without waiting for
                                        // setUserRole's reply.
                                        friendAdapter.remove(item);
                                    } else {
                                        ToastUtils.showShort("已经是该职位了");
                                    }
                                }

                            }
                        }).show();
            }
        });
    }

    /**
     * isFirst true means the reply replaces mList and false means it is appended; only replies
     * with code 200 touch the list, and any other code leaves it as it was.
     */
    private void query(boolean isFirst) {
        com.lzy.okgo.OkGo.<String>get("https://test.example/api/User_Clan/selUserList")
                .headers("token", token)
                .params("clan_id", manage_id)
                .params("content", content)
                .params("page", currentPage)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Logger.d(response.body());
                        com.alibaba.fastjson.JSONObject resultObj = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if (resultObj.getIntValue("code") == 200) {
                            com.alibaba.fastjson.JSONObject dataObj = resultObj.getJSONObject("data");
                            // The member rows sit under data, then data again, in the reply and
                            // are parsed into FriendBean objects.
                            List<FriendBean> list = com.alibaba.fastjson.JSON.parseArray(dataObj.getJSONArray("data").toJSONString(), FriendBean.class);
                            // Clearing waits for the new page, so the old rows stay visible until
                            // it arrives.
                            if (isFirst) {
                                mList.clear();
                            }
                            isLoaded = UiHelper.getInstance().isNotGreaterThan(dataObj.getIntValue("last_page"), dataObj.getString("current_page"));
                            mList.addAll(list);
                            friendAdapter.notifyDataSetChanged();
                            if (isLoaded) {
                                friendAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!isFirst && !isLoaded) friendAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }

    /**
     * Sends the clan, member and position ids; on code 200 the server's data text is shown and the
     * same change is written to FriendRepository so the local copy matches.
     */
    private void setUserRole(int user_id, int juese_id) {
        com.lzy.okgo.OkGo.<String>post("https://test.example/api/User_Clan/jueseEdit")
                .tag(this)
                .headers("token", token)
                .params("clan_id", manage_id)
                .params("user_id", user_id)
                .params("juese_id", juese_id)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.alibaba.fastjson.JSONObject resultObj = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if (resultObj.getIntValue("code") == 200) {
                            String data = resultObj.getString("data");
                            Logger.d(data);
                            ToastUtils.showShort(data);
                            try {
                                // A reply after onDestroy finds friendDao closed, so it writes
                                // through a store opened for it.
                                FriendRepository dao = isDestroyed() ? new FriendRepository() : friendDao;
                                dao.updateUserRole(user_id, juese_id);
                                if (dao != friendDao) {
                                    dao.close();
                                }
                            } catch (SQLException throwables) {
                                throwables.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * The cancel control closes the screen without returning a result.
     */
    @OnClick({R.id.tv_cancel_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_search:
                finish();
                break;
        }

    }
}
