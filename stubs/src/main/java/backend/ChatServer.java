// Stand-in for the app's chat server (the WebSocket that im/JWebSocketClientService connects to;
// specs/api.md "WebSocket (IM)"): JSON text frames with a "type", answered {code:200, msg:<type>, data}.
// Messages are kept in the backend's Store (table chat_messages).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import static backend.BackendServer.obj;

class ChatServer extends WebSocketServer {

    private final BackendServer server;
    private final BackendServer.Store store;
    /** The user each socket opened as. */
    private final Map<WebSocket, Integer> users = new HashMap<>();
    /** The sockets in each room (jinruql until tuichuql). */
    private final Map<Integer, Set<WebSocket>> rooms = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private Exception startError;

    ChatServer(BackendServer server, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.server = server;
        this.store = server.store;
        setReuseAddr(true);
    }

    void startAndWait() throws Exception {
        start();
        started.await();
        if (startError != null) {
            throw startError;
        }
    }

    /** How many sockets are in the room now. */
    public int online(int roomId) {
        synchronized (store) {
            return rooms.getOrDefault(roomId, new HashSet<>()).size();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (store) {
            users.remove(conn);
            for (Set<WebSocket> room : rooms.values()) {
                room.remove(conn);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        } else {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JSONObject m = JSON.parseObject(text);
        String type = String.valueOf(m.getString("type"));
        synchronized (store) {
            switch (type) {
                case "ping":
                    break;
                case "open": {
                    JSONObject user = store.users.get(m.getIntValue("user_id"));
                    if (user == null) {
                        send(conn, BackendServer.fail(404, "no such user"));
                        break;
                    }
                    users.put(conn, user.getIntValue("id"));
                    send(conn, reply("open", obj("user_info", obj("id", user.getIntValue("id"),
                            "nickname", user.getString("nickname"), "avatar", server.avatar(user)))));
                    break;
                }
                case "danliaoList": {
                    int me = m.getIntValue("send_id");
                    int peer = m.getIntValue("receive_id");
                    List<JSONObject> list = store.chatMessages.where(r -> "danliao".equals(r.getString("kind"))
                            && (r.getIntValue("send_id") == me && r.getIntValue("receive_id") == peer
                            || r.getIntValue("send_id") == peer && r.getIntValue("receive_id") == me));
                    send(conn, reply("danliaoList", list));
                    break;
                }
                case "danliao": {
                    JSONObject message = save("danliao", m);
                    JSONObject frame = reply("danliao", message);
                    frame.put("send_id", message.getIntValue("send_id"));
                    send(conn, frame);
                    for (Map.Entry<WebSocket, Integer> e : users.entrySet()) {
                        if (e.getKey() != conn && e.getValue() == message.getIntValue("receive_id")) {
                            send(e.getKey(), frame);
                        }
                    }
                    break;
                }
                case "jinruql":
                    rooms.computeIfAbsent(m.getIntValue("room_id"), k -> new HashSet<>()).add(conn);
                    break;
                case "qunliao": {
                    JSONObject message = save("qunliao", m);
                    for (WebSocket socket : rooms.getOrDefault(message.getIntValue("receive_id"), new HashSet<>())) {
                        send(socket, reply("qunliao", message));
                    }
                    break;
                }
                case "tuichuql":
                    rooms.getOrDefault(m.getIntValue("room_id"), new HashSet<>()).remove(conn);
                    break;
                default:
                    send(conn, BackendServer.fail(404, "no such type"));
            }
        }
    }

    /** Stores a message: sender and receiver details from the users table (a room has no receiver row). */
    private JSONObject save(String kind, JSONObject m) {
        JSONObject sender = store.users.get(m.getIntValue("send_id"));
        JSONObject receiver = "danliao".equals(kind) ? store.users.get(m.getIntValue("receive_id")) : null;
        return store.chatMessages.insert(obj("kind", kind, "send_id", m.getIntValue("send_id"),
                "receive_id", m.getIntValue("receive_id"), "content", m.getString("content"),
                "send_avatar", sender != null ? server.avatar(sender) : m.getString("send_avatar"),
                "receive_avatar", receiver != null ? server.avatar(receiver) : "",
                "send_nickname", sender != null ? sender.getString("nickname") : "",
                "create_time", BackendServer.now()));
    }

    private static JSONObject reply(String msg, Object data) {
        return obj("code", 200, "msg", msg, "data", data);
    }

    private static void send(WebSocket socket, JSONObject frame) {
        if (socket.isOpen()) {
            socket.send(BackendServer.toJson(frame));
        }
    }
}
