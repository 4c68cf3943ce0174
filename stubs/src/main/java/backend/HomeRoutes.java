// Part of the backend stand-in (BackendServer): the paths of home feeds, search, follows, profiles, albums, stories and comments.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class HomeRoutes {

    /** The tables of likes.p_type / comments.p_type: 0 comment, 1 album, 2 note. */
    private static final String[] WORKS = {"comments", "albums", "notes"};

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        BackendServer.Store st = s.store;
        // Everyone's albums and public notes, newest first; itemType 1 story, 2 album.
        s.route("/api/notepad/homePage", req -> {
            req.user();
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject w : works(s, null)) {
                JSONObject u = st.users.get(w.getIntValue("user_id"));
                int type = w.getIntValue("type");
                JSONObject item = obj("id", w.getIntValue("id"), "userid", u.getIntValue("id"), "nickname", u.getString("nickname"),
                        "avatar", s.avatar(u), "itemType", type == 2 ? 1 : 2, "zp_type", type == 2 ? 1 : 2,
                        "create_time", seconds(w));
                if (type == 2) {
                    String t = w.getString("create_time");
                    item.putAll(obj("body", w.getString("content"), "create_time1", t.substring(0, 4), "create_time2", t.substring(5, 7),
                            "create_time3", t.substring(8, 10), "color_type", w.getIntValue("color_type"), "thumb", str(w, "thumb"),
                            "bj_img", imgs(w).toJSONString(), "chakan", 1, "names", name(w)));
                } else {
                    item.put("imgs", cover(w, type));
                }
                items.add(item);
            }
            return ok(s.page(req, items));
        });
        // The users I follow, each with their newest works.
        s.route("/api/user/myattentionUser", req -> {
            int me = req.uid();
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject u : followed(st, me)) {
                List<JSONObject> msg = works(s, w -> w.getIntValue("user_id") == u.getIntValue("id")).stream().limit(5)
                        .map(w -> obj("id", w.getIntValue("id"), "type", w.getIntValue("type"), "title", title(w),
                                "create_time", w.getString("create_time"), "img", cover(w, w.getIntValue("type"))))
                        .collect(Collectors.toList());
                items.add(obj("user_id", u.getIntValue("id"), "nickname", u.getString("nickname"), "avatar", s.avatar(u), "msg", msg));
            }
            return ok(s.page(req, items));
        });
        // Users I do not follow yet, most fans first.
        s.route("/api/user/friendTui", req -> {
            int me = req.uid();
            return ok(st.users.where(u -> u.getIntValue("id") != me && !follows(st, me, u.getIntValue("id"))).stream()
                    .sorted(Comparator.comparingInt((JSONObject u) -> -s.fans(u.getIntValue("id")))).limit(10)
                    .map(u -> ranking(s, me, u)).collect(Collectors.toList()));
        });
        // Other users whose nickname or 谱号 holds the keyword.
        s.route("/api/user/friendSel", req -> {
            int me = req.uid();
            String key = req.str("content");
            return ok(st.users.where(u -> u.getIntValue("id") != me
                    && (str(u, "nickname").contains(key) || str(u, "yp_num").contains(key)))
                    .stream().map(u -> ranking(s, me, u)).collect(Collectors.toList()));
        });
        // Follow / unfollow fansid.
        s.route("/api/user/myAttention", req -> {
            int me = req.uid();
            JSONObject target = st.users.get(req.num("fansid", 0));
            if (target == null) {
                return fail(404, "用户不存在");
            }
            if (!follows(st, me, target.getIntValue("id"))) {
                st.follows.insert(obj("user_id", me, "follow_id", target.getIntValue("id"), "create_time", BackendServer.now()));
            }
            return ok("关注成功", null);
        });
        s.route("/api/user/cancelAttention", req -> {
            int me = req.uid();
            int target = req.num("fansid", 0);
            st.follows.delete(r -> r.getIntValue("user_id") == me && r.getIntValue("follow_id") == target);
            return ok("取关成功", null);
        });
        // Another user's profile, gz 1 when I follow them.
        s.route("/api/user/ckuser", req -> {
            int me = req.uid();
            JSONObject u = st.users.get(req.num("uid", 0));
            if (u == null) {
                return fail(404, "用户不存在");
            }
            return ok(obj("id", u.getIntValue("id"), "avatar", s.avatar(u), "nickname", u.getString("nickname"),
                    "content", str(u, "content"), "ji_guan", str(u, "ji_guan"), "bj_img", str(u, "bj_img"),
                    "gz", follows(st, me, u.getIntValue("id")) ? 1 : 0));
        });
        // With page (paged, search by nickname) or, for FansFragment, without (plain array): users I follow.
        s.route("/api/user/attentionList", req -> {
            int me = req.uid();
            String key = req.str("content");
            List<JSONObject> users = followed(st, me);
            if (req.str("page").isEmpty()) {
                return ok(users.stream().map(u -> brief(s, u)).collect(Collectors.toList()));
            }
            return ok(s.page(req, users.stream().filter(u -> str(u, "nickname").contains(key))
                    .map(u -> obj("id", u.getIntValue("id"), "avatar", s.avatar(u), "nickname", u.getString("nickname"),
                            "yp_num", u.getString("yp_num"), "fans_type", follows(st, u.getIntValue("id"), me) ? 1 : 0))
                    .collect(Collectors.toList())));
        });
        // FollowFragment: users who follow me.
        s.route("/api/user/fansList", req -> {
            int me = req.uid();
            return ok(st.follows.where(r -> r.getIntValue("follow_id") == me).stream()
                    .map(r -> brief(s, st.users.get(r.getIntValue("user_id")))).collect(Collectors.toList()));
        });
        // Works of the users I follow and mine, newest first, with their likers.
        s.route("/api/Praise/ypList", req -> {
            int me = req.uid();
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject w : works(s, w -> w.getIntValue("user_id") == me || follows(st, me, w.getIntValue("user_id")))) {
                JSONObject u = st.users.get(w.getIntValue("user_id"));
                int type = w.getIntValue("type");
                String t = w.getString("create_time");
                List<JSONObject> zuser = likers(st, type, w.getIntValue("id")).stream().map(l -> st.users.get(l.getIntValue("user_id")))
                        .map(l -> obj("user_id", l.getIntValue("id"), "nickname", l.getString("nickname"), "avatar", s.avatar(l)))
                        .collect(Collectors.toList());
                items.add(obj("id", w.getIntValue("id"), "type", type, "body", type == 1 ? cover(w, type) : "",
                        "bj_img", type == 2 ? cover(w, type) : "", "thumb", str(w, "thumb"), "user_id", u.getIntValue("id"),
                        "nickname", u.getString("nickname"), "avatar", s.avatar(u), "zan", zuser.size(), "content", title(w),
                        "create_time", seconds(w), "create_time1", t.substring(0, 4), "create_time2", t.substring(5, 7),
                        "create_time3", t.substring(8, 10), "zuser", zuser));
            }
            return ok(items);
        });
        // An album with its pages, counts and my like.
        s.route("/api/album/albumInfo", req -> {
            int me = req.uid();
            JSONObject a = st.table("albums").get(req.num("id", 0));
            if (a == null) {
                return fail(404, "相册不存在");
            }
            JSONArray pages = new JSONArray();
            for (JSONObject p : pages(a)) {
                for (String k : new String[]{"img_donghua", "desc_site_k", "desc_site_c"}) {
                    p.put(k, p.getIntValue(k));
                }
                pages.add(p);
            }
            return ok(obj("name", name(a), "zan", likers(st, 1, a.getIntValue("id")).size(),
                    "ping_lun", comments(st, 1, a.getIntValue("id")).size(), "music", str(a, "music"),
                    "status", liked(st, me, 1, a.getIntValue("id")) ? 1 : 0, "imgs", pages));
        });
        // A note with its images, counts and my like.
        s.route("/api/notepad/sel", req -> {
            int me = req.uid();
            JSONObject n = st.table("notes").get(req.num("id", 0));
            if (n == null) {
                return fail(404, "日志不存在");
            }
            String t = n.getString("create_time");
            return ok(obj("body", str(n, "content"), "create_time1", t.substring(0, 4), "create_time2", t.substring(5, 7),
                    "create_time3", t.substring(8, 10), "zan", likers(st, 2, n.getIntValue("id")).size(),
                    "ping_lun", comments(st, 2, n.getIntValue("id")).size(), "bj_img", imgs(n), "music", str(n, "music"),
                    "thumb", str(n, "thumb"), "color_type", n.getIntValue("color_type"),
                    "status", liked(st, me, 2, n.getIntValue("id")) ? 1 : 0));
        });
        // Like (status 1) or unlike (0) a comment, album or note; data = its like count.
        s.route("/api/Praise/editPraise", req -> {
            int me = req.uid();
            int type = req.num("p_type", -1);
            int id = req.num("z_id", 0);
            if (type < 0 || type >= WORKS.length || st.table(WORKS[type]).get(id) == null) {
                return fail(404, "作品不存在");
            }
            st.likes.delete(r -> r.getIntValue("user_id") == me && r.getIntValue("p_type") == type && r.getIntValue("z_id") == id);
            if (req.num("status", 0) == 1) {
                st.likes.insert(obj("user_id", me, "p_type", type, "z_id", id, "create_time", BackendServer.now()));
            }
            return ok(likers(st, type, id).size());
        });
        // The albums and notes I liked, newest like first.
        s.route("/api/praise/selMypraise", req -> {
            int me = req.uid();
            List<JSONObject> items = new ArrayList<>();
            List<JSONObject> mine = st.likes.where(r -> r.getIntValue("user_id") == me && r.getIntValue("p_type") > 0);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JSONObject l = mine.get(i);
                int type = l.getIntValue("p_type");
                JSONObject w = st.table(WORKS[type]).get(l.getIntValue("z_id"));
                if (w != null) {
                    items.add(obj("id", w.getIntValue("id"), "zan", likers(st, type, w.getIntValue("id")).size(), "p_type", type,
                            "bj_img", cover(w, type), "create_time", l.getString("create_time")));
                }
            }
            return ok(s.page(req, items));
        });
        // The comments on an album (status 1) or note (2), newest first; post one.
        s.route("/api/Discuss/selList", req -> {
            List<JSONObject> list = comments(st, req.num("status", 0), req.num("z_id", 0));
            List<JSONObject> rows = new ArrayList<>();
            for (int i = list.size() - 1; i >= 0; i--) {
                JSONObject c = list.get(i);
                JSONObject u = st.users.get(c.getIntValue("user_id"));
                rows.add(obj("id", c.getIntValue("id"), "avatar", s.avatar(u), "nickname", u.getString("nickname"),
                        "create_time", c.getString("create_time"), "content", c.getString("content"),
                        "zan", likers(st, 0, c.getIntValue("id")).size()));
            }
            return ok(s.page(req, rows));
        });
        s.route("/api/Discuss/addDiscuss", req -> {
            int me = req.uid();
            int type = req.num("status", 0);
            int id = req.num("z_id", 0);
            if (type < 1 || type > 2 || st.table(WORKS[type]).get(id) == null) {
                return fail(404, "作品不存在");
            }
            st.table("comments").insert(obj("user_id", me, "z_id", id, "p_type", type, "content", req.str("content"),
                    "create_time", BackendServer.now()));
            return ok("评论成功", null);
        });
    }

    /** Albums (type 1) and notes (type 2, anonymous or hidden ones left out) matching the filter, newest first; copies with "type". */
    private static List<JSONObject> works(BackendServer s, java.util.function.Predicate<JSONObject> filter) {
        List<JSONObject> all = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            for (JSONObject w : s.store.table(WORKS[type]).rows) {
                JSONObject copy = (JSONObject) w.clone();
                copy.put("type", type);
                if ((type == 1 || copy.getIntValue("niming") != 1 && !"0".equals(copy.getString("chakan"))) && s.store.users.get(copy.getIntValue("user_id")) != null
                        && (filter == null || filter.test(copy))) {
                    all.add(copy);
                }
            }
        }
        all.sort(Comparator.comparing((JSONObject w) -> str(w, "create_time")).thenComparing(w -> w.getIntValue("id")).reversed());
        return all;
    }

    /** A note's images (imgs: a JSON array or its text). */
    private static JSONArray imgs(JSONObject note) {
        Object v = note.get("imgs");
        JSONArray a = v instanceof JSONArray ? (JSONArray) v : v == null || v.toString().isEmpty() ? null : JSON.parseArray(v.toString());
        return a == null ? new JSONArray() : a;
    }

    /** The cover of an album (cover, else its first page's pic) or a note (its first image). */
    static String cover(JSONObject w, int type) {
        if (type == 2) {
            JSONArray imgs = imgs(w);
            return imgs.isEmpty() ? str(w, "thumb") : imgs.getString(0);
        }
        List<JSONObject> pages = pages(w);
        return !str(w, "cover").isEmpty() || pages.isEmpty() ? str(w, "cover") : pages.get(0).getString("pic");
    }

    /** Copies of an album's pages (pics: an array, or its text, of page objects or picture paths). */
    private static List<JSONObject> pages(JSONObject album) {
        Object v = album.get("pics");
        JSONArray a = v instanceof JSONArray ? (JSONArray) v : v == null || v.toString().isEmpty() ? new JSONArray() : JSON.parseArray(v.toString());
        List<JSONObject> out = new ArrayList<>();
        for (Object e : a) {
            out.add(e instanceof JSONObject ? (JSONObject) ((JSONObject) e).clone() : obj("pic", e));
        }
        return out;
    }

    /** A work's title (title, else the name the app sent). */
    private static String name(JSONObject w) {
        return str(w, "title").isEmpty() ? str(w, "name") : str(w, "title");
    }

    private static String title(JSONObject w) {
        return w.getIntValue("type") == 1 || !name(w).isEmpty() ? name(w) : str(w, "content");
    }

    private static long seconds(JSONObject w) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(w.getString("create_time")).getTime() / 1000;
    }

    private static boolean follows(BackendServer.Store st, int who, int whom) {
        return st.follows.first(r -> r.getIntValue("user_id") == who && r.getIntValue("follow_id") == whom) != null;
    }

    /** The users `me` follows, newest follow first. */
    private static List<JSONObject> followed(BackendServer.Store st, int me) {
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> rows = st.follows.where(r -> r.getIntValue("user_id") == me);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JSONObject u = st.users.get(rows.get(i).getIntValue("follow_id"));
            if (u != null) {
                out.add(u);
            }
        }
        return out;
    }

    private static JSONObject ranking(BackendServer s, int me, JSONObject u) {
        int id = u.getIntValue("id");
        return obj("id", id, "nickname", u.getString("nickname"), "avatar", s.avatar(u), "fans", s.fans(id),
                "type", follows(s.store, me, id) ? 1 : 0, "ph_num", Integer.parseInt(str(u, "yp_num").isEmpty() ? "0" : u.getString("yp_num")));
    }

    private static JSONObject brief(BackendServer s, JSONObject u) {
        return obj("id", u.getIntValue("id"), "avatar", s.avatar(u), "nickname", u.getString("nickname"), "area", str(u, "ji_guan"));
    }

    private static List<JSONObject> likers(BackendServer.Store st, int type, int id) {
        return st.likes.where(r -> r.getIntValue("p_type") == type && r.getIntValue("z_id") == id
                && st.users.get(r.getIntValue("user_id")) != null);
    }

    private static boolean liked(BackendServer.Store st, int me, int type, int id) {
        return likers(st, type, id).stream().anyMatch(r -> r.getIntValue("user_id") == me);
    }

    private static List<JSONObject> comments(BackendServer.Store st, int type, int id) {
        return st.table("comments").where(r -> r.getIntValue("p_type") == type && r.getIntValue("z_id") == id
                && st.users.get(r.getIntValue("user_id")) != null);
    }
}
