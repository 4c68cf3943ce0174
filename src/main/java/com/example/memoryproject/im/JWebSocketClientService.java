/*
 * Runs a started, foreground service that keeps one WebSocket chat connection alive and turns
 * incoming messages into broadcasts and notifications. Each start tears down any old client and
 * heartbeat, opens a new connection on a background thread, schedules a 100-second heartbeat, goes
 * foreground and holds a partial wake lock. The heartbeat, running on a Handler, pings an open
 * socket, reconnects a closed one or rebuilds a missing one. Every received message is rebroadcast
 * inside the app; single-chat messages from other users also light a locked, dark screen and post
 * a notification. Bound components reach the instance through LocalBinder and send text with
 * sendMessage.
 */
package com.example.memoryproject.im;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.model.ChatMessage;
import com.example.memoryproject.utils.PrefsUtils;

import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket 客户端服务
 */

public class JWebSocketClientService extends Service {
    /**
     * It is null between closeConnection and initWebSocket, which is why the heartbeat and
     * sendMessage check it first.
     */
    public JWebSocketClient webSocketClient;
    private JWebSocketClientService.LocalBinder binder = new JWebSocketClientService.LocalBinder();
    /**
     * A no-argument Handler uses the looper of the creating thread, so the heartbeat runs on the
     * service's main thread.
     */
    private final Handler handler = new Handler();

    /**
     * This field is set in onCreate and read by the static createForegroundNotification. The
     * service therefore has to be created before that method or GrayInnerService runs.
     */
    private static Context appContext;

    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
            // Each tick handles three states: an open socket gets a ping, a closed socket is
            // reconnected, and a null client is rebuilt. In other states, such as still
            // connecting, the tick does nothing.
            if (webSocketClient != null) {
                if (webSocketClient.isOpen()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "ping");
                    // Serialising and reparsing the map produces the same JSON text,
                    // {"type":"ping"}.
                    com.alibaba.fastjson.JSON jsonObject = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(params));
                    webSocketClient.send(jsonObject.toJSONString());
                }
                if (webSocketClient.isClosed()) {
                    // reconnect removes pending heartbeat posts, but the repost below runs after
                    // it, so the cycle continues.
                    reconnect();
                }
            } else {
                //如果client已为空，重新初始化连接
                webSocketClient = null;
                initWebSocket();
            }

            //每100秒轮询
            handler.postDelayed(this, 100000);
        }
    };

    /**
     * The lock is created once and held without a timeout until onDestroy releases it.
     */
    PowerManager.WakeLock wakeLock;

    //获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // The null check makes repeated onStartCommand calls acquire the lock only once.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(this.POWER_SERVICE);
            wakeLock =
                    pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                            "PostLocationService");
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    @Override
    public void onDestroy() {
        // The heartbeat stops first so it cannot rebuild a client after the connection is closed.
        // The lock is released only if it is still held.
        handler.removeCallbacks(heartbeatRunnable);
        closeConnection();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //初始化websocket
        handler.removeCallbacks(heartbeatRunnable);
        closeConnection();
        initWebSocket();
        //开启心跳检测
        handler.postDelayed(heartbeatRunnable, 100000);
        // Below API 25, a helper service also goes foreground under the same id 1001, then leaves
        // foreground and stops itself.
        if (Build.VERSION.SDK_INT < 25) {
            Intent intent2 = new Intent(this, GrayInnerService.class);
            startService(intent2);
        }
        startForeground(1001, createForegroundNotification());
        acquireWakeLock();
        // With START_STICKY the system restarts a killed service, possibly with a null intent; the
        // intent is not read here.
        return START_STICKY;
    }

    /**
     * Same-process binding hands callers a direct reference to this service.
     */
    public class LocalBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    private void closeConnection() {
        // Any exception from close is only printed. The finally block always clears the field, so
        // the next initWebSocket starts fresh.
        try {
            if (null != webSocketClient) {
                webSocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            webSocketClient = null;
        }
    }

    //发送消息
    public void sendMessage(String msg) {
        // With no client, the message is dropped silently.
        if (null != webSocketClient) {
            Log.e("JWebSocketClientService", "发送的消息：" + msg);
            webSocketClient.send(msg);
        }
    }

    private void connectAsync() {
        new Thread() {
            public void run() {
                try {
                    // connectBlocking waits for the handshake, so it runs off the main thread. It
                    // reads the field when the thread runs.
                    webSocketClient.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void initWebSocket() {
        // The system property chat.url can override the fallback address. URI.create throws
        // IllegalArgumentException on a malformed value.
        URI url = URI.create(System.getProperty("chat.url", "ws://203.0.113.1:8081"));
        // Java-WebSocket invokes these callbacks on its own connection thread, not on the main
        // thread.
        webSocketClient = new JWebSocketClient(url) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                Log.e("JWebSocketClientService", "websocket连接成功");

                Intent intent = new Intent();
                intent.setAction("com.nwyp.tianqi.open.content");
                // setPackage limits the broadcast to receivers inside this app.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }

            @Override
            public void onMessage(String message) {
                Log.e("JWebSocketClientService", "收到的消息：" + message);
                // The raw message is broadcast before parsing, so receivers get it even when the
                // checks below reject it.
                Intent intent = new Intent();
                intent.setAction("com.nwyp.tianqi.content");
                intent.setPackage(getPackageName());
                intent.putExtra("message", message);
                sendBroadcast(intent);

                // fastjson's getIntValue gives 0 for missing keys. A notification is shown only
                // for code 200, msg "danliao" and a send_id different from the stored user; for
                // example, with current_user_id 7 and send_id 7 the message is the user's own and
                // nothing is shown.
                JSONObject object = com.alibaba.fastjson.JSON.parseObject(message);
                int code = object.getIntValue("code");
                String msg = object.getString("msg");
                int sendId = object.getIntValue("send_id");
                int intUserId = PrefsUtils.getInt(MyApp.getContext(), "current_user_id");

                if (code == 200 && TextUtils.equals(msg, "danliao")) {
                    if (intUserId != sendId) {
                        wakeScreenAndNotify(message);
                    }
                }
            }
        };
        connectAsync();
    }

    //点亮屏幕并弹出聊天通知.
    private void wakeScreenAndNotify(final String message) {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The screen is woken only when the keyguard is up and the screen is off. The bright lock
        // is acquired and released at once, which just turns the display on. The notification is
        // posted in every case.
        if (km.inKeyguardRestrictedInputMode()) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            //锁屏状态下，点亮屏幕
            if (!powerManager.isScreenOn()) {
                @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wlBright =
                        powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                                "bright");
                wlBright.acquire();
                wlBright.release();
            }
        }
        showChatNotification(message);
    }

    //弹出聊天通知
    private void showChatNotification(final String message) {
        // The message must carry a "data" object that maps onto ChatMessage.
        ChatMessage chatMessage = com.alibaba.fastjson.JSON.parseObject(message).getJSONObject("data").toJavaObject(ChatMessage.class);
        Intent intent = new Intent();
        intent.setClass(this, MyChatActivity.class);
        intent.putExtra("receive_id", chatMessage.getSend_id());
        intent.putExtra("nickname", chatMessage.getSend_nickname());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new message
        // overwrites its extras. Tapping the notification opens the chat of the latest sender.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Notification id 1 is fixed, so each chat message replaces the previous notification.
        NotificationUtils.notify(1, new Utils.Consumer<NotificationCompat.Builder>() {
            @Override
            public void accept(NotificationCompat.Builder holder) {
                holder.setAutoCancel(true);
                holder.setPriority(NotificationCompat.PRIORITY_MAX);
                //设置通知小ICON
                holder.setSmallIcon(R.mipmap.ic_launcher);
                //设置通知标题
                holder.setContentTitle(chatMessage.getSend_nickname());
                //设置通知内容
                holder.setContentText(chatMessage.getContent());
                holder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                holder.setWhen(System.currentTimeMillis());
                holder.setDefaults(NotificationCompat.DEFAULT_ALL);
                //设置点击跳转
                holder.setContentIntent(pendingIntent);
                holder.build();
            }
        });
    }

    /**
     * 重连
     */
    private void reconnect() {
        // reconnectBlocking reuses the same client object and waits for the handshake on a new
        // thread.
        handler.removeCallbacks(heartbeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("JWebSocketClientService", "开启重连");
                    webSocketClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * On API 26 and above, this creates (or re-registers) a high-importance channel and builds an
     * empty notification that cannot be swiped away. Below that it returns a bare Notification.
     */
    private static Notification createForegroundNotification() {
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.nwyp.tianqi";
            NotificationChannel channel = new NotificationChannel(channelId, "Channel TianQi",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager =
                    (NotificationManager) appContext.getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            Notification.Builder builder = new Notification.Builder(appContext, channelId);
            notification = builder.build();
            notification.flags |= Notification.FLAG_NO_CLEAR;
        } else {
            notification = new Notification();
        }
        return notification;
    }

    /**
     * This helper service goes foreground with id 1001, immediately removes that notification with
     * stopForeground(true), and stops itself.
     */
    public static class GrayInnerService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Notification notification = createForegroundNotification();
            startForeground(1001, notification);
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
