// Part of the backend stand-in (BackendServer): the paths of the message centre (likes, comments, fans, private messages, system messages) and chat reports.
package backend;

import static backend.BackendServer.obj;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(BackendServer s) {
        BackendServer.Store store = s.store;
        // Banners of one type (3 likes, 4 private messages, 5 comments, 6 fans ...): a plain array.
        s.route("/api/Banner/selBanner", req -> BackendServer.ok(store.table("banners")
                .where(r -> r.getIntValue("type") == req.num("type", 0))));
        // Likes others gave my albums (p_type 1) and notes (p_type 2), newest first.
        s.route("/api/user_fans/zanZp", req -> {
            int me = req.uid();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject like : store.likes.where(r -> r.getIntValue("p_type") == 1 || r.getIntValue("p_type") == 2)) {
                JSONObject work = work(s, like.getIntValue("p_type"), like.getIntValue("z_id"));
                JSONObject liker = store.users.get(like.getIntValue("user_id"));
                if (work != null && liker != null && work.getIntValue("user_id") == me && liker.getIntValue("id") != me) {
                    list.add(obj("id", liker.getIntValue("id"), "avatar", s.avatar(liker), "nickname", liker.getString("nickname"),
                            "create_time", like.getString("create_time"), "type", like.getIntValue("p_type"),
                            "img", HomeRoutes.cover(work, like.getIntValue("p_type")), "z_id", like.getIntValue("z_id")));
                }
            }
            Collections.reverse(list);
            return BackendServer.ok(list);
        });
        // Comments others made on my works, newest first.
        s.route("/api/Discuss/List", req -> {
            int me = req.uid();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : store.table("comments").where(r -> r.getIntValue("p_type") == 1 || r.getIntValue("p_type") == 2)) {
                JSONObject work = work(s, c.getIntValue("p_type"), c.getIntValue("z_id"));
                JSONObject author = store.users.get(c.getIntValue("user_id"));
                if (work != null && author != null && work.getIntValue("user_id") == me && author.getIntValue("id") != me) {
                    list.add(obj("user_id", author.getIntValue("id"), "avatar", s.avatar(author), "nickname", author.getString("nickname"),
                            "content", c.getString("content"), "img", HomeRoutes.cover(work, c.getIntValue("p_type")), "type", c.getIntValue("p_type"), "z_id", c.getIntValue("z_id")));
                }
            }
            Collections.reverse(list);
            return BackendServer.ok(s.page(req, list));
        });
        // My fans, newest first.
        s.route("/api/user_fans/huoFen", req -> {
            int me = req.uid();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject f : store.follows.where(r -> r.getIntValue("follow_id") == me)) {
                JSONObject fan = store.users.get(f.getIntValue("user_id"));
                if (fan != null) {
                    list.add(obj("id", fan.getIntValue("id"), "avatar", s.avatar(fan), "nickname", fan.getString("nickname"),
                            "create_time", f.getString("create_time")));
                }
            }
            Collections.reverse(list);
            return BackendServer.ok(s.page(req, list));
        });
        // Private messages: the chat messages others sent me, newest first; xinxi_ren_id is the sender.
        s.route("/api/chat/sixinList", req -> {
            int me = req.uid();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : store.chatMessages.where(r -> "danliao".equals(r.getString("kind")) && r.getIntValue("receive_id") == me)) {
                JSONObject sender = store.users.get(m.getIntValue("send_id"));
                list.add(obj("id", m.getIntValue("id"), "avatar", sender != null ? s.avatar(sender) : m.getString("send_avatar"),
                        "nickname", sender != null ? sender.getString("nickname") : m.getString("send_nickname"),
                        "content", m.getString("content"), "create_time", m.getString("create_time"), "xinxi_ren_id", m.getIntValue("send_id")));
            }
            Collections.reverse(list);
            return BackendServer.ok(s.page(req, list));
        });
        // System messages to me or to everyone (user_id 0), newest first.
        s.route("/api/system_messages/selMess", req -> {
            int me = req.uid();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : store.table("system_messages").where(r -> r.getIntValue("user_id") == me || r.getIntValue("user_id") == 0)) {
                list.add(obj("id", m.getIntValue("id"), "content", m.getString("content"), "create_time", m.getString("create_time")));
            }
            Collections.reverse(list);
            return BackendServer.ok(s.page(req, list));
        });
        // A report on a user (JSON body; imgs is a JSON-array string of uploaded paths).
        s.route("/api/Report/addReport", req -> {
            JSONObject me = req.user();
            if (store.users.get(req.num("jubao_id", 0)) == null) {
                return BackendServer.fail(404, "用户不存在");
            }
            store.table("reports").insert(obj("user_id", me.getIntValue("id"), "jubao_id", req.num("jubao_id", 0),
                    "jubao_type", req.num("jubao_type", 0), "content", req.str("content"), "imgs", req.str("imgs"),
                    "create_time", BackendServer.now()));
            return BackendServer.ok("举报成功");
        });
    }

    /** The album (type 1) or note (type 2) with that id. */
    private static JSONObject work(BackendServer s, int type, int id) {
        return s.store.table(type == 1 ? "albums" : "notes").get(id);
    }
}
