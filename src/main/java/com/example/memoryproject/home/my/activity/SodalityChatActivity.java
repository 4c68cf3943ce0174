/*
 * Lists the chat rooms of the clan stored in preferences and opens one on tap. onCreate binds the
 * views and keeps the Unbinder for onDestroy, then initView reads the token and clan_id, attaches
 * the adapter to mList and calls query(). query posts the clan id and, on code 200, replaces
 * mList's contents with the parsed rooms; pull-to-refresh calls it again. A tap passes the room's
 * id and name to MyChatActivity.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.my.adapter.ChatRoomAdapter;
import com.example.memoryproject.model.ChatRoomBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SodalityChatActivity extends AppCompatActivity {

    private Context mContext;
    /**
     * Kept from ButterKnife.bind so onDestroy can release the bindings.
     */
    private Unbinder bind;

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.rv_chat_room)
    RecyclerView rv_chat_room;
    @BindView(R.id.sp_chat_room)
    SwipeRefreshLayout sp_chat_room;

    private String token;
    private int clan_id;
    /**
     * Shared with the adapter and only cleared and refilled in place, so notifyDataSetChanged
     * shows the new rooms.
     */
    private List<ChatRoomBean> mList = new ArrayList<>();
    private ChatRoomAdapter chatRoomAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sodality_chat);

        //初始化绑定控件注解
        bind = ButterKnife.bind(this);

        //设置沉浸式状态栏
        StatusBarUtils.setStatusBarTransparent(this);

        initView();
    }

    private void initView() {
        //获取用户登陆凭证
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // Both values are read once here; a refresh reuses them instead of rereading preferences.
        clan_id = PrefsUtils.getInt(MyApp.getContext(), "clan_id");

        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("选择聊天室");

        mContext = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_chat_room.setLayoutManager(layoutManager);
        chatRoomAdapter = new ChatRoomAdapter(mList);
        rv_chat_room.setAdapter(chatRoomAdapter);

        //查询聊天室
        query();

        //聊天室点击跳转到相应的聊天界面
        chatRoomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked room's id and name travel as receive_id and nickname, together with
                // the extra fromSodalityChat set to true.
                ChatRoomBean chatRoomBean = (ChatRoomBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, MyChatActivity.class);
                intent.putExtra("fromSodalityChat", true);
                intent.putExtra("receive_id", chatRoomBean.getId());
                intent.putExtra("nickname", chatRoomBean.getRoom_name());
                startActivity(intent);
            }
        });

        //下拉刷新
        sp_chat_room.setColorSchemeResources(R.color.blue);
        // The spinner is stopped as soon as the request is sent, not when the reply arrives,
        // because query returns immediately.
        sp_chat_room.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                query();
                sp_chat_room.setRefreshing(false);
            }
        });
    }

    //查询聊天室
    private void query() {
        OkGo.<String>post("https://test.clanapp.example/api/Room_list/selList")
                .tag(this)
                .headers("token", token)
                .params("clan_id", clan_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d(response.body());
                        String data = response.body();
                        JSONObject jsonObject = JSON.parseObject(data);
                        int code = jsonObject.getIntValue("code");
                        // Non-200 replies leave the current list as it is; a 200 reply replaces it
                        // completely, so refreshing never duplicates rooms.
                        if (code == 200) {
                            //集合解析成对象
                            List<ChatRoomBean> chatRoomBeans = JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), ChatRoomBean.class);
                            mList.clear();
                            mList.addAll(chatRoomBeans);
                            chatRoomAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the superclass teardown; bind is set in
        // onCreate, so it is non-null here.
        bind.unbind();
    }
}
