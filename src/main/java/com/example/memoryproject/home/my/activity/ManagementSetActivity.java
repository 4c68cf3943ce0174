/*
 * Shows the clan's role groups in a list and lets the user manage which members belong to each
 * role. onResume calls query, which replaces mList from the server and refreshes groupAdapter.
 * Tapping a group's select view marks it in tempList and fills its member list, first from the
 * local FriendRepository cache and, only when that is empty, from the server through queryFriend,
 * which also writes the results to the cache. When the adapter reports a member change through
 * tqClick, setUserRole sends it to the server and, on success, updates the cache and that group's
 * count. The token, clan id and query params are shared by every request.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.NewMemberActivity;
import com.example.memoryproject.home.my.adapter.GroupAdapter;
import com.example.memoryproject.model.FriendBean;
import com.example.memoryproject.model.GroupBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.db.DataRequestListener;
import com.example.memoryproject.utils.db.FriendRepository;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理权设置
 */
@SuppressLint("NonConstantResourceId")
public class ManagementSetActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;                           //标题
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;                            //职位设置
    @BindView(R.id.rv_grouping)
    RecyclerView rv_grouping;                           //分组列表

    /**
     * groupAdapter is built on this exact list object, so query clears and refills it and then
     * notifies the adapter rather than assigning a new list.
     */
    private List<GroupBean> mList = new ArrayList<>();  //分组列表
    /**
     * Holds the selected group: the click handler clears it before adding, so it has zero or one
     * entry, and setSelectGroup is told whether the tapped group is in it.
     */
    private List<GroupBean> tempList = new ArrayList<>();

    private Unbinder bind;
    private String token;
    private int clan_id;
    private GroupAdapter groupAdapter;
    private Context mContext;

    private FriendRepository friendDao; //数据库
    /**
     * Reused by queryFriend, which clears and refills it with each server reply before caching and
     * showing it.
     */
    private List<FriendBean> fdList = new ArrayList<>();  //成员列表(数据库)

    //查询参数
    private final Map<String, Object> params = new HashMap<>();


    /**
     * Must run after the views are bound, since it sets their text and adapter; it also creates
     * the repository that every later cache call uses.
     */
    private void initData() {
        mContext = this;
        friendDao = new FriendRepository();
        //token clan
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // The clan id sent with every request is read from the manager_id preference.
        clan_id = PrefsUtils.getInt(MyApp.getContext(), "manager_id");

        tv_common_title.setText("管理权设置");
        tv_common_save.setText("职位设置");

        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        rv_grouping.setLayoutManager(linearManager);
        groupAdapter = new GroupAdapter(mList, mContext);
        rv_grouping.setAdapter(groupAdapter);

        // Only taps on tv_select_group inside a row reach the child click listener below.
        groupAdapter.addChildClickViewIds(R.id.tv_select_group);
        groupAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                //点击分组
                GroupBean bean = (GroupBean) adapter.getItem(position);
                // Tapping the selected group deselects it; tapping another replaces the selection,
                // e.g. with A selected, tapping B leaves tempList as [B].
                if (tempList.contains(bean)) {
                    view.setSelected(false);
                    tempList.remove(bean);
                } else {
                    view.setSelected(true);
                    tempList.clear();
                    tempList.add(bean);
                }
                //获取成员数据
                params.put("js_id", bean.getId());
                try {
                    // Members are cached under their job type, so an empty result means this group
                    // has not been fetched yet and the server is asked instead.
                    List<FriendBean> aList = friendDao.queryByJobType(bean.getId());
                    List<FriendBean> tList = new ArrayList<>();
                    tList.addAll(aList);
                    //判断有数据就设置数据  没数据就请求服务器
                    if (tList.size() > 0) {
                        //成员列表
                        groupAdapter.setSelectGroup(bean, tempList.contains(bean),
                                tList, mList, tqClick);
                    } else {
                        // On success queryFriend renders the members itself, so nothing more is
                        // done here.
                        queryFriend(bean);
                    }
                } catch (SQLException throwables) {
                    // A cache read failure is only printed, leaving the list as it was for this
                    // tap.
                    throwables.printStackTrace();
                }

            }
        });

    }

    //加载分组
    private void query() {
        // Runs on every onResume, so groups and their counts are reloaded whenever this screen
        // returns to the front, for example after the position editor closes.
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get("https://test.clan.example/api/Clan_Juese/jsList");
        request.tag(this);
        request.headers("token", token);
        request.params("clan_id", clan_id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                // Replies with any other code leave mList and the list unchanged.
                if (json.getIntValue("code") == 200) {
                    List<GroupBean> list1 = com.alibaba.fastjson.JSON.parseArray(json.getJSONArray("data").toJSONString(), GroupBean.class);
                    mList.clear();
                    mList.addAll(list1);
                    groupAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //加载当前角色的所有成员
    private void queryFriend(GroupBean gb) {
        // Adds clan_id to the js_id already stored by the click handler; passing the map through
        // fastjson turns it into the JSON body for upJson.
        params.put("clan_id", clan_id);
        com.alibaba.fastjson.JSON js = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(params));

        /*1Token令牌*/
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://test.clan.example/api/User_Clan/userList");
        request.tag(this);
        request.headers("token", token);
        request.upJson(js.toString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (json.getIntValue("code") == 200) {
                    List<FriendBean> list1 = com.alibaba.fastjson.JSON.parseArray(json.getJSONArray("data").toJSONString(), FriendBean.class);
                    // Stamps each member with the tapped group's id so a later queryByJobType for
                    // that group finds them in the cache.
                    for (FriendBean gbean : list1) {
                        gbean.setJobType(gb.getId());
                    }

                    //成员列表
                    fdList.clear();
                    fdList.addAll(list1);
                    try {
                        // If saving fails the members are still shown, but the next tap on this
                        // group asks the server again.
                        friendDao.saveAll(fdList);
                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                    }
                    // tempList.contains(gb) is read when the reply arrives, so if the user tapped
                    // another group meanwhile, this group is shown as not selected.
                    groupAdapter.setSelectGroup(gb, tempList.contains(gb),
                            fdList, mList, tqClick);
                }
            }
        });
    }

    //设置用户的角色
    private void setUserRole(int user_id, int juese_id) {
        //修改角色
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://test.clan.example/api/User_Clan/jueseEdit");
        // Tagging with the activity lets onDestroy cancel this request along with the others.
        request.tag(this);
        request.headers("token", token);
        request.params("clan_id", clan_id);
        request.params("user_id", user_id);
        request.params("juese_id", juese_id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (json.getIntValue("code") == 200) {
                    String ress = json.getString("data");
                    Logger.d(ress);
                    // The toast text is the server's data string.
                    ToastUtils.showShort(ress);
                    //修改成员的分组
                    try {
                        // Moves the cached member to its new role so the next cache read for
                        // either group reflects the change.
                        friendDao.updateJobType(user_id, juese_id);
                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                    }

                    //加号
                    for (GroupBean bean : mList) {
                        // Bumps the count once for each group whose id equals the new role id.
                        if (bean.getId() == juese_id) {
                            groupAdapter.addNum(bean);
                        }
                    }
                }
            }
        });
    }

    //加号， 剔除
    private final DataRequestListener tqClick = new DataRequestListener() {
        // Handed to setSelectGroup; the adapter calls reqData with a member id and a target role
        // id when a member is added or removed, and each call becomes one server request.
        @Override
        public void reqData(Integer userId, int jueseId) {
            setUserRole(userId, jueseId);
        }
    };


    //按钮
    @OnClick(value = {R.id.ll_common_back, R.id.tv_common_save,
            R.id.tv_new_show, R.id.ll_hide})
    public void onClick(View view) {
        // Each case either returns or assigns intent, so startActivity never receives null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_common_back:  //返回
                finish();
                return;
            case R.id.tv_common_save:  //职位设置
                intent = new Intent(mContext, PositionEditActivity.class);
                break;
            case R.id.tv_new_show: //新朋友
                intent = new Intent(mContext, NewMemberActivity.class);
                break;
            case R.id.ll_hide: //隐藏
                intent = new Intent(mContext, SelectMemberActivity.class);
                Bundle bundle = new Bundle();
                // Passes the current groups to the member picker under typeList; the cast holds
                // because mList is an ArrayList, which is Serializable.
                bundle.putSerializable("typeList", (Serializable) mList);
                intent.putExtras(bundle);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife binds, and binding must happen before
        // initData, which uses the bound views.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_management_set);
        bind = ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity so their callbacks do not run against
        // views that unbind is about to clear.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        bind.unbind();
        tempList.clear();
        if (friendDao != null) {
            friendDao.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载分组
        query();
    }

}
