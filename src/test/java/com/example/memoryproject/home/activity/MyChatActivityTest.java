/*
 * Exercises one-to-one and group chat, the chat menu and the report screen against a running
 * backend. Each test first calls signIn, which stores two users, signs this device in as one and
 * connects a plain WebSocket client as the other. The frames that client receives are queued for
 * the test thread to poll. openChat then builds MyChatActivity with a JWebSocketClientService
 * instance wired in by hand. Assertions read the adapter's rows, the peer's frames, backend store
 * rows, posted notifications and started intents, and online reads a room's socket count through
 * reflection.
 */
package com.example.memoryproject.home.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.Adapter_ChatMessage;
import com.example.memoryproject.im.JWebSocketClientService;
import com.example.memoryproject.model.ChatMessage;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.net.URI;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Chat over the WebSocket stand-in: this device signed in as "我", the peer "小红" on another device. */
public class MyChatActivityTest extends BackendTest {

    /**
     * User ids of this device's account and of the peer, both set by signIn.
     */
    private int me;
    private int peer;
    /**
     * Filled on the socket client's own thread and drained by the test thread, hence a blocking
     * queue.
     */
    private final BlockingQueue<JSONObject> peerFrames = new LinkedBlockingQueue<>();
    private WebSocketClient peerSocket;

    /** Signs both users in (this device as "我") and connects the peer's own chat client as "小红". */
    private void signIn() throws Exception {
        me = user("我");
        peer = user("小红");
        // Only this device's user goes through signIn; the peer makes itself known over its socket
        // below.
        signIn(backend.store.users.get(me));
        peerSocket = new WebSocketClient(URI.create(backend.chatUrl())) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                peerFrames.add(JSON.parseObject(message));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        // Waits for the handshake, since sending on a socket that is not yet open throws.
        peerSocket.connectBlocking();
        peerSend(obj("type", "open", "user_id", peer));
        // Waiting for the server's open reply makes sure the peer is registered before any step
        // that expects frames at it.
        assertEquals("open", nextPeerFrame().getString("msg"));
    }

    private int user(String nickname) {
        // Returns the id the store gives the new row.
        return backend.store.users.insert(obj("nickname", nickname, "mobile", "", "avatar", "", "status", 0, "ji_guan", "",
                "bj_img", "", "content", "")).getIntValue("id");
    }

    private void peerSend(JSONObject frame) {
        peerSocket.send(frame.toJSONString());
    }

    private JSONObject nextPeerFrame() throws InterruptedException {
        // Returns null after five seconds with no frame, which makes any caller that reads from
        // the result fail.
        return peerFrames.poll(5, TimeUnit.SECONDS);
    }

    /**
     * Opens the chat screen as its callers do; the system's part: it creates the service the screen
     * starts, runs its start command and hands the screen the service's binder.
     */
    private ActivityController<MyChatActivity> openChat(int receiveId, String nickname, boolean room) {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created here rather than by the system, so its binder can be registered
        // before the activity asks for it.
        ServiceController<JWebSocketClientService> service = Robolectric.buildService(JWebSocketClientService.class).create();
        // Any bindService call with this intent now connects to this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, JWebSocketClientService.class),
                new ComponentName(app, JWebSocketClientService.class), service.get().onBind(null));
        Intent intent = new Intent(app, MyChatActivity.class).putExtra("receive_id", receiveId).putExtra("nickname", nickname);
        if (room) {
            intent.putExtra("fromSodalityChat", true);
        }
        ActivityController<MyChatActivity> chat = Robolectric.buildActivity(MyChatActivity.class, intent).create();
        // Creating the activity must start the service, and this assertion also consumes that
        // started-service record.
        assertEquals(JWebSocketClientService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Uses flags 0 and start id 1. The screen's remaining lifecycle steps run only after the
        // service has handled its start.
        service.startCommand(0, 1);
        return chat.start().postCreate(null).resume().visible();
    }

    private static List<ChatMessage> rows(MyChatActivity chat) {
        // Read afresh on each call, so checks inside await see rows added later.
        return ((Adapter_ChatMessage) ((RecyclerView) chat.findViewById(R.id.rv_list_view)).getAdapter()).getData();
    }

    private static void send(MyChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_words)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
    }

    private static Notification chatNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The chat notification is looked up under id 1, and this returns null when none is
        // posted.
        return shadowOf(nm).getNotification(1);
    }

    @Test
    public void connectsAndLoadsTheHistoryWithThePeer() throws Exception {
        signIn();
        int other = user("第三人");
        // Three rows are stored: two between the pair and one from a third user, which the screen
        // must leave out.
        backend.store.chatMessages.insert(obj("kind", "danliao", "send_id", peer, "receive_id", me, "content", "在吗"));
        backend.store.chatMessages.insert(obj("kind", "danliao", "send_id", me, "receive_id", peer, "content", "在"));
        backend.store.chatMessages.insert(obj("kind", "danliao", "send_id", other, "receive_id", me, "content", "别的"));
        MyChatActivity chat = openChat(peer, "小红", false).get();
        assertEquals("小红", ((TextView) chat.findViewById(R.id.tv_common_title)).getText().toString());
        await(() -> rows(chat).size() == 2);
        assertEquals("在吗", rows(chat).get(0).getContent());
        // Item type 2 marks the peer's message and 1 marks this device's own, as asserted here and
        // in later tests.
        assertEquals(2, rows(chat).get(0).getItemType());
        assertEquals("在", rows(chat).get(1).getContent());
        assertEquals(1, rows(chat).get(1).getItemType());
    }

    @Test
    public void sentMessageReachesThePeerAndTheHistory() throws Exception {
        signIn();
        backend.store.chatMessages.insert(obj("kind", "danliao", "send_id", peer, "receive_id", me, "content", "在吗"));
        MyChatActivity chat = openChat(peer, "小红", false).get();
        await(() -> rows(chat).size() == 1);
        // Text made only of spaces counts as empty: it gives a toast and adds no row.
        send(chat, "  ");
        assertEquals("不能输入为空", toast());
        send(chat, "你好");
        // The sent text is in the rows right after the click, without waiting.
        assertEquals("你好", rows(chat).get(1).getContent());
        JSONObject frame = nextPeerFrame();
        assertEquals("danliao", frame.getString("msg"));
        assertEquals(me, frame.getIntValue("send_id"));
        assertEquals("你好", frame.getJSONObject("data").getString("content"));
        assertEquals("我", frame.getJSONObject("data").getString("send_nickname"));
        // Two rows in the whole store: the seeded one and the message just sent.
        assertEquals(2, backend.store.chatMessages.count(r -> true));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_words)).getText().toString());
        // The peer opens the chat later: the history holds the message.
        peerSend(obj("type", "danliaoList", "send_id", peer, "receive_id", me));
        assertEquals("你好", nextPeerFrame().getJSONArray("data").getJSONObject(1).getString("content"));
    }

    @Test
    public void textSentBeforeTheChatHasOpenedStaysInTheField() throws Exception {
        signIn();
        backend.store.chatMessages.insert(obj("kind", "danliao", "send_id", peer, "receive_id", me, "content", "在吗"));
        MyChatActivity chat;
        // Holding the store's monitor keeps any backend code that locks the same object waiting.
        // The send inside the block is therefore tried before the history can load, and the text
        // must stay in the field.
        synchronized (backend.store) {
            chat = openChat(peer, "小红", false).get();
            send(chat, "你好");
            assertEquals("你好", ((EditText) chat.findViewById(R.id.et_words)).getText().toString());
        }
        // Once the lock is released the history arrives, and tapping send again with the kept text
        // delivers it to the peer.
        await(() -> rows(chat).size() == 1);
        chat.findViewById(R.id.tv_send).performClick();
        assertEquals("你好", nextPeerFrame().getJSONObject("data").getString("content"));
    }

    @Test
    public void receivedMessageShowsWithNotificationButOwnDoesNot() throws Exception {
        signIn();
        backend.store.chatMessages.insert(obj("kind", "danliao", "send_id", peer, "receive_id", me, "content", "在吗"));
        MyChatActivity chat = openChat(peer, "小红", false).get();
        await(() -> rows(chat).size() == 1);
        send(chat, "我先说");
        // Only waits for the own message to reach the peer; the frame itself is not checked.
        nextPeerFrame();
        // The pause and an await that holds at once leave time for a notification about the own
        // message to appear, if one were raised.
        Thread.sleep(300);
        await(() -> true);
        assertNull(chatNotification());
        peerSend(obj("type", "danliao", "send_id", peer, "receive_id", me, "content", "收到"));
        // The incoming message must both add a third row and post the notification before the test
        // reads either.
        await(() -> rows(chat).size() == 3 && chatNotification() != null);
        assertEquals("收到", rows(chat).get(2).getContent());
        assertEquals(2, rows(chat).get(2).getItemType());
        Notification n = chatNotification();
        assertEquals("小红", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("收到", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's tap intent reopens the chat with the peer's id and nickname as
        // extras.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MyChatActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(peer, tap.getIntExtra("receive_id", 0));
        assertEquals("小红", tap.getStringExtra("nickname"));
    }

    @Test
    public void groupRoomSendsReceivesOpensSenderAndLeaves() throws Exception {
        signIn();
        // The room is a row in the rooms table. Its id is both the chat's receive_id and the
        // room_id of the peer's join frame.
        int room = backend.store.table("rooms").insert(obj("clan_id", 1, "name", "宗亲群")).getIntValue("id");
        peerSend(obj("type", "jinruql", "user_id", peer, "room_id", room));
        ActivityController<MyChatActivity> controller = openChat(room, "宗亲群", true);
        MyChatActivity chat = controller.get();
        // In a room the menu icon is hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.iv_select_group).getVisibility());
        // Two sockets are in the room: the peer's, joined above, and this device's after the chat
        // opens.
        await(() -> online(room) == 2);
        send(chat, "大家好");
        JSONObject frame = nextPeerFrame();
        assertEquals("qunliao", frame.getString("msg"));
        assertEquals(me, frame.getJSONObject("data").getIntValue("send_id"));
        assertEquals("大家好", frame.getJSONObject("data").getString("content"));
        peerSend(obj("type", "qunliao", "send_id", peer, "receive_id", room, "content", "欢迎", "send_avatar", ""));
        await(() -> rows(chat).size() == 2);
        assertEquals("欢迎", rows(chat).get(1).getContent());
        RecyclerView list = chat.findViewById(R.id.rv_list_view);
        // RecyclerView creates view holders only during layout. The list is therefore measured and
        // laid out at a fixed 1080 by 1920 before position 1's holder is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.jmui_avatar_iv).performClick();
        Intent sender = shadowOf(chat).getNextStartedActivity();
        assertEquals(OthersInfoActivity.class.getName(), sender.getComponent().getClassName());
        // The sender's id travels as a string extra under uid.
        assertEquals(String.valueOf(peer), sender.getStringExtra("uid"));
        assertEquals(2, backend.store.chatMessages.count(r -> r.getIntValue("receive_id") == room));
        chat.findViewById(R.id.ll_common_back).performClick();
        // Leaving through the back button drops this device from the room, so the count falls back
        // to 1.
        await(() -> online(room) == 1);
    }

    @Test
    public void menuReportsThePeerOrSaysBlacklistIsNotOpen() throws Exception {
        signIn();
        MyChatActivity chat = openChat(peer, "小红", false).get();
        chat.findViewById(R.id.iv_select_group).performClick();
        tapInDialog("移入黑名单");
        assertEquals("该功能暂未开通", toast());
        chat.findViewById(R.id.iv_select_group).performClick();
        // The label is passed with its inner spaces exactly as written.
        tapInDialog("举           报");
        Intent report = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the peer's id under receive_id.
        assertEquals(peer, report.getIntExtra("receive_id", 0));
    }

    @Test
    public void reportSendsTypeDescriptionAndScreenshot() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatReportActivity.class).putExtra("receive_id", peer);
        ChatReportActivity report = Robolectric.buildActivity(ChatReportActivity.class, intent).setup().get();
        // The add cell opens the picker; the picker hands back one compressed screenshot.
        RecyclerView grid = report.findViewById(R.id.recycler);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Position 0 of the laid-out grid is the add cell, and tapping it opens the picker
        // activity.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        File shot = new File(report.getCacheDir(), "shot.png");
        // A four-byte file is written, and the upload awaited below goes through with it. Its path
        // is set as the path, the real path and the compressed path.
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        media.setRealPath(shot.getPath());
        media.setCompressPath(shot.getPath());
        media.setCompressed(true);
        // The result is handed straight to the picker's static listener, as the picker would on
        // confirm. This relies on the listener stored there after the add-cell tap.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        await(() -> backend.store.uploads.rows.size() == 1);
        // The path the backend stored for the upload is what the report's imgs must carry later.
        String uploaded = backend.store.uploads.rows.get(0).getString("path");
        touch(report.findViewById(R.id.tv_report_type));
        tapInDialog("违法暴力");
        assertEquals("违法暴力", ((TextView) report.findViewById(R.id.tv_report_type)).getText().toString());
        ((EditText) report.findViewById(R.id.et_cont_desc)).setText("骚扰");
        report.findViewById(R.id.tv_common_save).performClick();
        await(report::isFinishing);
        assertEquals("举报成功", toast());
        JSONObject row = backend.store.table("reports").rows.get(0);
        assertEquals(me, row.getIntValue("user_id"));
        assertEquals(peer, row.getIntValue("jubao_id"));
        // Picking that type stores jubao_type 3.
        assertEquals(3, row.getIntValue("jubao_type"));
        assertEquals("骚扰", row.getString("content"));
        // imgs holds a JSON array string with the single uploaded path.
        assertEquals("[\"" + uploaded + "\"]", row.getString("imgs"));
    }

    @Test
    public void reportRefusedStaysOpen() throws Exception {
        signIn();
        // No receive_id extra is given. The backend's refusal shows as a toast, and nothing is
        // stored.
        ChatReportActivity report = Robolectric.buildActivity(ChatReportActivity.class).setup().get();
        report.findViewById(R.id.tv_common_save).performClick();
        // Half a second of wall time and an await that holds at once give the request time to come
        // back before the checks.
        Thread.sleep(500);
        await(() -> true);
        assertEquals(false, report.isFinishing());
        assertEquals(0, backend.store.table("reports").count(r -> true));
        assertEquals("用户不存在", toast());
    }

    /** The room's socket count on the chat stand-in. */
    private int online(int room) {
        try {
            // Reads BackendServer's private chat field and calls its online(int) method by
            // reflection.
            Field chat = BackendServer.class.getDeclaredField("chat");
            chat.setAccessible(true);
            Object server = chat.get(backend);
            java.lang.reflect.Method online = server.getClass().getMethod("online", int.class);
            online.setAccessible(true);
            return (int) online.invoke(server, room);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
