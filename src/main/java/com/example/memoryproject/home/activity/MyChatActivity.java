/*
 * Runs a one-to-one or group chat over a websocket client owned by JWebSocketClientService.
 * initView starts and binds the service and registers two app-local receivers. A broadcast on the
 * open action makes the activity send an "open" request, and the server's "open" reply fills
 * userInfo and then either joins the group room or requests the one-to-one history. Replies arrive
 * through MessageReceiver, which updates the shared messages list behind the adapter. Item type 1
 * marks this user's messages and 2 marks others'. Sending is possible only while the client is
 * open and userInfo has been filled by that reply. releaseChat leaves the room in group mode and
 * closes the client.
 */
package com.example.memoryproject.home.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.Adapter_ChatMessage;
import com.example.memoryproject.im.JWebSocketClient;
import com.example.memoryproject.im.JWebSocketClientService;
import com.example.memoryproject.model.ChatMessage;
import com.example.memoryproject.model.UserInfoBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class MyChatActivity extends AppCompatActivity {

    @BindView(R.id.rv_list_view)
    RecyclerView rv_list_view;

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;

    @BindView(R.id.et_words)
    EditText et_words;

    @BindView(R.id.ly_tab_bar)
    LinearLayout ly_tab_bar;

    @BindView(R.id.iv_select_group)
    ImageView iv_select_group;

    /**
     * Read from preferences in initView; every outgoing payload uses it as the sender or user id.
     */
    private int userId;

    /**
     * Taken from the "receive_id" extra, default 0. Group payloads send it as room_id, while
     * one-to-one payloads send it as receive_id.
     */
    private int receiveId;

    /**
     * Null until the server's "open" reply arrives. The send button does nothing while it is null,
     * because sendMessage reads the avatar from it.
     */
    private UserInfoBean userInfo;
    /**
     * Assigned inside the send button's condition in onClick, and read afterwards by sendMessage.
     */
    private String content;

    /**
     * Shared by reference with chatAdapter, so changes here must be followed by
     * notifyDataSetChanged.
     */
    private List<ChatMessage> messages = new ArrayList<>();
    private Adapter_ChatMessage chatAdapter;

    private JWebSocketClient chatClient;
    private JWebSocketClientService chatService;
    private JWebSocketClientService.LocalBinder serviceBinder;

    private MessageReceiver messageReceiver;

    private Context context;
    private Unbinder unbinder;

    /**
     * Set from the "fromSodalityChat" extra. It selects group-chat behavior: room enter and exit,
     * "qunliao" payloads and avatar clicks.
     */
    private boolean fromSodalityChat = false;

    @OnClick({R.id.ll_common_back, R.id.tv_send, R.id.iv_select_group})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_common_back:
                // Leaves the room and closes the socket before finishing. onDestroy calls
                // releaseChat again, but by then isOpen is false, so nothing more is sent.
                releaseChat();
                finish();
                break;

            case R.id.iv_select_group:
                final com.lxj.xpopup.XPopup.Builder aBuilder = new com.lxj.xpopup.XPopup.Builder(context);
                aBuilder.atView(view);
                aBuilder.asAttachList(new String[]{"举           报", "移入黑名单"},
                        new int[]{R.mipmap.tianqi_chat_report, R.mipmap.tianqi_chat_hide},
                        new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int index, String str) {
                        // Index 0 opens the report screen for the current receiveId. Index 1 only
                        // shows a toast.
                        if (index == 0) {
                            Logger.d(str);
                            Intent intent = new Intent(context, ChatReportActivity.class);
                            intent.putExtra("receive_id", receiveId);
                            startActivity(intent);

                        } else if (index == 1) {
                            ToastUtils.showShort("该功能暂未开通");
                        }
                    }
                }).show();

                break;

            case R.id.tv_send:

                // The assignment stores the trimmed input in content before the emptiness check.
                // When the client is not open or userInfo is null, nothing is sent and the input
                // is kept.
                if (TextUtils.isEmpty(content = et_words.getText().toString().trim())) {
                    ToastUtils.showShort("不能输入为空");
                } else if (chatClient != null && chatClient.isOpen() && userInfo != null) {
                    sendMessage();
                    et_words.setText("");
                }

                break;
        }
    }

    private void initView() {
        context = this;

        tv_common_save.setVisibility(View.GONE);
        iv_select_group.setVisibility(View.VISIBLE);
        iv_select_group.setImageResource(R.mipmap.tianqi_chat_icon);



        userId = PrefsUtils.getInt(context, "current_user_id");

        Intent intent = getIntent();
        // In group mode the report and blacklist menu icon is hidden.
        if (intent.getBooleanExtra("fromSodalityChat", false)) {
            fromSodalityChat = true;
            iv_select_group.setVisibility(View.GONE);
        }



        receiveId = intent.getIntExtra("receive_id", 0);
        String nickname = intent.getStringExtra("nickname");
        tv_common_title.setText(nickname);



        // The service is started as well as bound, so it is not tied only to this binding.
        startChatService();

        bindChatService();
        // Both receivers are registered before the recycler is set up. The adapter is therefore
        // created by the end of initView, before any reply that touches it is processed.
        registerOpenReceiver();
        registerMessageReceiver();

        promptNotificationSettings(context);
        setupRecyclerView();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. releaseChat then runs, and onDestroy
        // repeats it with no effect once the socket is closed.
        super.onBackPressed();
        releaseChat();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chat);

        StatusBarUtils.setStatusBarTransparent(this);

        unbinder = ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

        releaseChat();
    }

    /**
     * 释放聊天资源
     */
    private void releaseChat() {
        // The exit message goes out before close, because every send checks isOpen and would be
        // skipped on a closed client.
        if (fromSodalityChat) {
            exitRoom();
        }
        if (chatClient != null && chatClient.isOpen()) {
            // chatClient is the service's own webSocketClient reference, so this closes the socket
            // the service holds.
            chatClient.close();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.d("服务与活动成功绑定");
            // The binder is cast to the service's LocalBinder, which only works when the service
            // runs in this process.
            serviceBinder = (JWebSocketClientService.LocalBinder) service;
            chatService = serviceBinder.getService();

            // Captured once, when binding completes. Until then chatClient is null and every send
            // is skipped.
            chatClient = chatService.webSocketClient;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.d("服务与活动成功断开");
        }
    };

    // Start chat service
    private void startChatService() {
        Intent intent = new Intent(context, JWebSocketClientService.class);
        startService(intent);
    }

    private void bindChatService() {
        Intent bindIntent = new Intent(context, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * 通知提示
     */
    private void promptNotificationSettings(Context context) {
        if (!isNotificationEnabled(context)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("温馨提示");

            builder.setMessage("你还未开启系统通知，将影响消息的接收，要去开启吗？");

            // Confirming opens the system notification settings. Cancelling only closes the
            // dialog.
            builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> openNotificationSettings(context));

            builder.setNegativeButton("取消", (DialogInterface dialog, int which) -> {

            });
            builder.show();
        }
    }

    private void enterRoom() {
        Map<String, Object> map = new HashMap<>();
        // Joins the group room: user_id is this user and room_id is receiveId.
        map.put("type", "jinruql");
        map.put("user_id", userId);
        map.put("room_id", receiveId);

        String message = toJsonString(map);

        if (chatClient != null && chatClient.isOpen()) {
            chatService.sendMessage(message);
        }
    }

    private void requestDanliaoList() {

        Map<String, Object> map = new HashMap<>();
        // Asks the server for the one-to-one history between send_id and receive_id. The answer
        // comes back as a "danliaoList" message.
        map.put("type", "danliaoList");
        map.put("send_id", userId);
        map.put("receive_id", receiveId);
        String message = toJsonString(map);

        if (chatClient != null && chatClient.isOpen()) {
            chatService.sendMessage(message);
        }
    }

    private void exitRoom() {
        Map<String, Object> map = new HashMap<>();
        // Leaves the group room. Called only from releaseChat in group mode.
        map.put("type", "tuichuql");
        map.put("user_id", userId);
        map.put("room_id", receiveId);

        String message = toJsonString(map);

        if (chatClient != null && chatClient.isOpen()) {
            chatService.sendMessage(message);
        }
    }

    private void sendMessage() {
        Map<String, Object> map = new HashMap<>();
        // Group messages also carry the sender's avatar, so userInfo must be non-null. The send
        // button checks this before calling.
        if (fromSodalityChat) {
            map.put("type", "qunliao");
            map.put("send_avatar", userInfo.getAvatar());
        } else {
            map.put("type", "danliao");
        }
        map.put("send_id", userId);
        map.put("receive_id", receiveId);
        map.put("content", content);

        String message = toJsonString(map);

        if (chatClient != null && chatClient.isOpen()) {
            chatService.sendMessage(message);

            // Echoes the sent text locally as type 1. The "qunliao" handler skips this user's own
            // messages, so group messages are not shown twice.
            ChatMessage msgBean = new ChatMessage(userId, content, userInfo.getAvatar(), 1);
            messages.add(msgBean);

            chatAdapter.notifyDataSetChanged();
            // Scrolls to the last item, which is the message just added.
            rv_list_view.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    private void setupRecyclerView() {
        // 创建和设置RecyclerView的LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Makes the list fill from the bottom, so a short conversation sits near the input field.
        layoutManager.setStackFromEnd(true);
        rv_list_view.setLayoutManager(layoutManager);

        chatAdapter = new Adapter_ChatMessage(messages, context);
        rv_list_view.setAdapter(chatAdapter);

        //群聊时注册头像的子项点击
        if (fromSodalityChat) {
            // Avatar clicks are registered only in group chat, where the sender varies from item
            // to item.
            chatAdapter.addChildClickViewIds(R.id.jmui_avatar_iv);

            //设置子点击事件
            chatAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    ChatMessage bean = (ChatMessage) adapter.getItem(position);

                    Intent intent = new Intent();
                    intent.setClass(context, OthersInfoActivity.class);
                    // The sender id is passed as a String under "uid", not as an int.
                    intent.putExtra("uid", String.valueOf(bean.getSend_id()));
                    startActivity(intent);
                }
            });
        }
    }

    private String toJsonString(Map<String, Object> map) {
        // Serializes the map, parses it back and serializes it again, so the result is always a
        // JSON object string. Key order follows the HashMap.
        return JSON.parseObject(JSON.toJSONString(map)).toJSONString();
    }

    private void openNotificationSettings(Context context) {

        Intent intent = new Intent();
        // API 21 and above use the app notification settings screen with package and uid extras.
        // Exactly API 19 uses the app details screen. Any lower level also uses app details, with
        // FLAG_ACTIVITY_NEW_TASK added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }

        context.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {

        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());

            // Looks up the hidden checkOpNoThrow(int, int, String) method and the
            // OP_POST_NOTIFICATION field by reflection.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            int value = (Integer) opPostNotificationValue.get(Integer.class);
            // Returns true only when the check for this uid and package equals MODE_ALLOWED.
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reflection failure ends here as false, which makes promptNotificationSettings show
        // its dialog.
        return false;
    }

    private void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nwyp.tianqi.content");
        // Not exported, so only broadcasts from inside this app reach these receivers.
        ContextCompat.registerReceiver(this, messageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void registerOpenReceiver() {
        OpenReceiver openReceiver = new OpenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nwyp.tianqi.open.content");
        ContextCompat.registerReceiver(this, openReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void sendOpenMessage() {
        Map<String, Object> map = new HashMap<>();
        // Asks the server for this user's info. The reply comes back as msg "open" and fills
        // userInfo.
        map.put("type", "open");
        map.put("user_id", userId);

        String message = toJsonString(map);

        if (chatClient != null && chatClient.isOpen()) {
            chatService.sendMessage(message);
        }
    }

    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String message = intent.getStringExtra("message");

            Logger.d(message);

            JSONObject json = JSON.parseObject(message);

            // Replies with a code other than 200 are ignored.
            if (json.getIntValue("code") == 200) {
                String msg = json.getString("msg");
                switch (msg) {

                    case "danliao":
                        ChatMessage model = json.getJSONObject("data").toJavaObject(ChatMessage.class);
                        // Accepted only when it was sent to this user by the current peer. For
                        // example, with userId 5 and receiveId 9, a message from 9 to 5 is added
                        // as type 2.
                        if (userId == model.getReceive_id() && receiveId == model.getSend_id()) {
                            model.setItemType(2);

                            messages.add(model);
                            chatAdapter.notifyDataSetChanged();
                        }

                        if (rv_list_view != null) {
                            rv_list_view.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                        }
                        break;

                    case "danliaoList":
                        // Replaces the list with the history between the two users. With userId 5
                        // and receiveId 9: 5 to 9 becomes type 1, 9 to 5 becomes type 2, and 9 to
                        // 7 is skipped.
                        List<ChatMessage> dataList = JSON.parseArray(json.getJSONArray("data").toJSONString(), ChatMessage.class);
                        Logger.d(dataList.toString());
                        messages.clear();

                        for (ChatMessage data : dataList) {
                            if (userId == data.getSend_id() && receiveId == data.getReceive_id()) {
                                data.setItemType(1);
                            } else if (userId == data.getReceive_id() && receiveId == data.getSend_id()) {
                                data.setItemType(2);
                            } else {
                                continue;
                            }

                            messages.add(data);
                        }

                        chatAdapter.notifyDataSetChanged();

                        break;

                    case "qunliao":
                        JSON data = json.getJSONObject("data");
                        Logger.d(data.toJSONString());
                        // Reuses the model variable declared in the "danliao" case, since all
                        // cases of a switch share one scope.
                        model = data.toJavaObject(ChatMessage.class);
                        // Kept only if it belongs to this room and was not sent by this user,
                        // whose own messages sendMessage has already appended.
                        if (userId != model.getSend_id() && receiveId == model.getReceive_id()) {
                            model.setItemType(2);

                            messages.add(model);
                            chatAdapter.notifyDataSetChanged();
                        }

                        if (rv_list_view != null) {
                            rv_list_view.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                        }
                        break;

                    case "open":

                        JSONObject array = json.getJSONObject("data");
                        array = array.getJSONObject("user_info");

                        // Filling userInfo here is what enables sending. The follow-up step is
                        // then chosen by the chat mode.
                        userInfo = array.toJavaObject(UserInfoBean.class);
                        if (fromSodalityChat) {
                            enterRoom();
                        } else {
                            requestDanliaoList();
                        }
                        break;
                }
            }
        }
    }

    private class OpenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast on the open action sends a new "open" request, which leads to
            // another room join or history load.
            sendOpenMessage();
        }
    }
}
