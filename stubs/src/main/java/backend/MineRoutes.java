// Part of the backend stand-in (BackendServer): the paths of the 我的 tab: profile, albums, stories, music and personal data.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Tables besides the shared ones: genealogy {user_id, xing, uname, zi_bei, shengri, sex, jie_hun, ji_guan, phone,
 * name_auth, nhom, content, pai_hang, privacy, privacy_money}; invites {user_id, inviter_id, code};
 * album_template_pics {t_id, and the page fields of PhotoTempBean}; album_templates {type_id, name, thumb};
 * notepad_templates {type_id, thumb}; music {type_id, music_name, CD_title, music_avatar, music_gequ};
 * collects {user_id, music_id}.
 */
final class MineRoutes {

    /** The Integer fields of an album page (PhotoTempBean): every one must be present. */
    private static final String[] PAGE_INTS = {"img_site_c", "img_site_k", "desc_site_c", "desc_site_k",
            "textimg_site_c", "textimg_site_k", "img_donghua", "desc_donghua"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private MineRoutes() {
    }

    static void register(BackendServer s) {
        BackendServer.Store store = s.store;
        BackendServer.Table albums = store.table("albums");
        BackendServer.Table notes = store.table("notes");
        BackendServer.Table music = store.table("music");
        BackendServer.Table collects = store.table("collects");
        BackendServer.Table genealogy = store.table("genealogy");

        // ---- profile header ----
        s.route("/api/clan/clanHomepage", req -> ok(obj("xing", req.user().getString("xing"))));
        s.route("/api/user/editBjimg", req -> {
            JSONObject u = req.user();
            if (req.str("img").isEmpty()) {
                return fail(400, "请选择图片");
            }
            u.put("bj_img", req.str("img"));
            return ok(u.getString("bj_img"));
        });
        s.route("/api/Invite_Caozuo/addCaozuo", req -> {
            int me = req.uid();
            String code = req.str("code").trim();
            JSONObject inviter = code.isEmpty() ? null : store.users.first(r -> code.equalsIgnoreCase(r.getString("invite_code")));
            BackendServer.Table invites = store.table("invites");
            if (inviter == null) {
                return fail(404, "邀请码不存在");
            }
            if (inviter.getIntValue("id") == me) {
                return fail(400, "不能为自己助力");
            }
            if (invites.first(r -> r.getIntValue("user_id") == me) != null) {
                return fail(400, "您已助力过");
            }
            invites.insert(obj("user_id", me, "inviter_id", inviter.getIntValue("id"), "code", inviter.getString("invite_code"),
                    "create_time", now()));
            return ok("助力成功");
        });

        // ---- albums ----
        s.route("/api/album/albumList", req -> {
            int me = req.uid();
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject a : pinnedFirst(albums.where(r -> r.getIntValue("user_id") == me))) {
                items.add(obj("id", a.getIntValue("id"), "name", a.getString("title"), "chakan", a.getIntValue("chakan"),
                        "zhi_ding", a.getIntValue("zd"), "img", a.getString("cover")));
            }
            return ok(s.page(req, items));
        });
        s.route("/api/Album/albumZd", req -> {
            JSONObject a = own(albums, req, "相册");
            a.put("zd", 1);
            a.put("zd_time", System.currentTimeMillis());
            return ok("置顶成功");
        });
        s.route("/api/Album/albumDel", req -> {
            int id = own(albums, req, "相册").getIntValue("id");
            albums.delete(r -> r.getIntValue("id") == id);
            return ok("删除成功");
        });
        s.route("/api/Album_Template_Pic/selList", req -> {
            List<JSONObject> pages = new ArrayList<>();
            for (JSONObject p : store.table("album_template_pics").where(r -> r.getIntValue("t_id") == req.num("t_id", 0))) {
                pages.add(page(p));
            }
            return ok(pages);
        });
        s.route("/api/Album/addAlbum", req -> {
            int me = req.uid();
            JSONArray data = req.params.getJSONArray("data");
            if (req.str("name").trim().isEmpty()) {
                return fail(400, "请输入相册名称");
            }
            if (data == null || data.isEmpty()) {
                return fail(400, "相册没有页面");
            }
            JSONArray pages = new JSONArray();
            for (int i = 0; i < data.size(); i++) {
                pages.add(page(data.getJSONObject(i)));
            }
            String musicPath = req.str("music");
            albums.insert(obj("user_id", me, "title", req.str("name").trim(), "cover", pages.getJSONObject(0).getString("pic"),
                    "music", musicPath.isEmpty() ? null : musicPath, "pics", pages, "zd", 0, "chakan", 1, "create_time", now()));
            return ok("发布成功");
        });
        s.route("/api/Album_Template/selList", req -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject t : store.table("album_templates").where(r -> r.getIntValue("type_id") == req.num("type_id", 0))) {
                items.add(obj("id", t.getIntValue("id"), "name", t.getString("name"), "thumb", t.getString("thumb")));
            }
            return ok(s.page(req, items));
        });

        // ---- stories (notes) ----
        s.route("/api/notepad/selList", req -> {
            int me = req.uid();
            int uid = req.str("uid").isEmpty() ? me : req.num("uid", 0);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject n : pinnedFirst(notes.where(r -> r.getIntValue("user_id") == uid && (uid == me || r.getIntValue("chakan") == 1)))) {
                JSONArray imgs = n.getJSONArray("imgs");
                items.add(obj("id", n.getIntValue("id"), "names", n.getString("title"), "chakan", n.getIntValue("chakan"),
                        "zhi_ding", n.getIntValue("zd"), "bj_img", imgs == null || imgs.isEmpty() ? n.getString("thumb") : imgs.getString(0),
                        "bofan", n.getIntValue("bofan")));
            }
            return ok(s.page(req, items));
        });
        s.route("/api/notepad/storyZd", req -> {
            JSONObject n = own(notes, req, "日志");
            n.put("zd", 1);
            n.put("zd_time", System.currentTimeMillis());
            return ok("置顶成功");
        });
        s.route("/api/notepad/del", req -> {
            int id = own(notes, req, "日志").getIntValue("id");
            notes.delete(r -> r.getIntValue("id") == id);
            return ok("删除成功");
        });
        s.route("/api/Notepad_Template/templateOne", req -> {
            req.user();
            List<JSONObject> all = store.table("notepad_templates").rows;
            if (all.isEmpty()) {
                return fail(404, "暂无模板");
            }
            JSONObject t = all.get(RANDOM.nextInt(all.size()));
            return ok(obj("id", t.getIntValue("id"), "thumb", t.getString("thumb")));
        });
        s.route("/api/notepad_template/templateType", req -> {
            int type = req.num("type_id", 0);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject t : store.table("notepad_templates").where(r -> type == 0 || r.getIntValue("type_id") == type)) {
                items.add(obj("id", t.getIntValue("id"), "thumb", t.getString("thumb")));
            }
            return ok(items);
        });
        s.route("/api/notepad/add", req -> {
            int me = req.uid();
            if (req.str("name").trim().isEmpty()) {
                return fail(400, "请输入作品标题");
            }
            JSONArray imgs = req.str("bj_img").isEmpty() ? new JSONArray() : JSON.parseArray(req.str("bj_img"));
            JSONObject template = store.table("notepad_templates").get(req.num("t_id", 0));
            int chakan = req.num("chakan", 1);
            String musicPath = req.str("music");
            notes.insert(obj("user_id", me, "title", req.str("name").trim(), "content", req.str("content"), "imgs", imgs,
                    "music", musicPath.isEmpty() ? null : musicPath, "t_id", req.num("t_id", 0),
                    "thumb", template == null ? null : template.getString("thumb"), "chakan", chakan, "niming", chakan == 0 ? 1 : 0,
                    "zd", 0, "bofan", 0, "create_time", now()));
            return ok("发布成功");
        });

        // ---- music ----
        s.route("/api/music/selMusic", req -> {
            JSONObject u = req.userOrNull();
            int me = u == null ? 0 : u.getIntValue("id");
            int type = req.num("type_id", 0);
            String content = req.str("content").trim().toLowerCase(Locale.ROOT);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject m : music.where(r -> (type == 0 || r.getIntValue("type_id") == type)
                    && String.valueOf(r.getString("music_name")).toLowerCase(Locale.ROOT).contains(content))) {
                items.add(song(m, collects.first(r -> r.getIntValue("user_id") == me && r.getIntValue("music_id") == m.getIntValue("id")) != null));
            }
            return ok(s.page(req, items));
        });
        s.route("/api/Collect/addCollect", req -> {
            int me = req.uid();
            int id = req.num("music_id", 0);
            if (music.get(id) == null) {
                return fail(404, "歌曲不存在");
            }
            if (collects.first(r -> r.getIntValue("user_id") == me && r.getIntValue("music_id") == id) == null) {
                collects.insert(obj("user_id", me, "music_id", id, "create_time", now()));
            }
            return ok("收藏成功");
        });
        s.route("/api/Collect/collectList", req -> {
            int me = req.uid();
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject c : collects.where(r -> r.getIntValue("user_id") == me)) {
                JSONObject m = music.get(c.getIntValue("music_id"));
                if (m != null) {
                    items.add(0, song(m, true));
                }
            }
            return ok(s.page(req, items));
        });
        s.route("/api/Collect/delCollect", req -> {
            int me = req.uid();
            int id = req.num("music_id", 0);
            if (collects.delete(r -> r.getIntValue("user_id") == me && r.getIntValue("music_id") == id) == 0) {
                return fail(404, "未收藏该歌曲");
            }
            return ok("已取消收藏");
        });

        // ---- my genealogy data ----
        s.route("/api/Genealogy/selMsg", req -> {
            int me = req.uid();
            JSONObject g = genealogy.first(r -> r.getIntValue("user_id") == me);
            if (g == null) {
                return fail(500, "暂无家谱信息");
            }
            return ok(obj("id", g.getIntValue("id"), "uname", g.getString("uname"), "xing", g.getString("xing"),
                    "shengri", g.getString("shengri"), "zi_bei", g.getString("zi_bei"), "sex", g.getIntValue("sex"),
                    "jie_hun", g.getIntValue("jie_hun"), "ji_guan", g.getString("ji_guan"), "phone", g.getString("phone"),
                    "name_auth", g.getIntValue("name_auth"), "nhom", g.getString("nhom"), "content", g.getString("content"),
                    "money", g.getString("privacy_money"), "chakan_status", g.getIntValue("privacy"), "pai_hang", g.getIntValue("pai_hang")));
        });
        s.route("/api/Genealogy/addMsg", req -> {
            JSONObject u = req.user();
            int me = u.getIntValue("id");
            JSONObject g = genealogy.first(r -> r.getIntValue("user_id") == me);
            if (g == null) {
                g = genealogy.insert(obj("user_id", me, "create_time", now()));
            }
            for (String k : new String[]{"uname", "zi_bei", "shengri", "phone", "ji_guan", "nhom", "content", "privacy_money"}) {
                g.put(k, req.str(k));
            }
            for (String k : new String[]{"sex", "jie_hun", "pai_hang", "privacy", "name_auth"}) {
                g.put(k, req.num(k, 0));
            }
            // The surname is set here only the first time; later it changes through the paid editXing.
            if (g.getString("xing") == null || g.getString("xing").isEmpty()) {
                g.put("xing", req.str("xing").trim());
                u.put("xing", g.getString("xing"));
            }
            u.put("ji_guan", g.getString("ji_guan"));
            u.put("status", 1);
            return ok("保存成功");
        });
        s.route("/api/Genealogy/editXing", req -> {
            int me = req.uid();
            String xing = req.str("xing").trim();
            if (xing.isEmpty()) {
                return fail(400, "请输入您的姓氏");
            }
            if (genealogy.first(r -> r.getIntValue("user_id") == me) == null) {
                return fail(400, "请先填写家谱信息");
            }
            return ok(obj("xing", xing, "order_sn", s.newOrder(req, 6, req.num("money", 99), obj("xing", xing))));
        });
        s.onPaid(6, (req, order) -> {
            String xing = order.getJSONObject("payload").getString("xing");
            int uid = order.getIntValue("user_id");
            genealogy.first(r -> r.getIntValue("user_id") == uid).put("xing", xing);
            store.users.get(uid).put("xing", xing);
            return "修改成功";
        });
    }

    /** The caller's row of the table with the id param; 404 when there is none, 403 when it is someone else's. */
    private static JSONObject own(BackendServer.Table table, BackendServer.Req req, String what) {
        JSONObject row = table.get(req.num("id", 0));
        if (row == null) {
            throw new BackendServer.Fail(404, what + "不存在");
        }
        if (row.getIntValue("user_id") != req.uid()) {
            throw new BackendServer.Fail(403, "无权操作");
        }
        return row;
    }

    /** Pinned rows first (latest pinned first), then newest first. */
    private static List<JSONObject> pinnedFirst(List<JSONObject> rows) {
        rows.sort(Comparator.<JSONObject>comparingInt(r -> -r.getIntValue("zd"))
                .thenComparing(r -> -r.getLongValue("zd_time"))
                .thenComparing(r -> -r.getIntValue("id")));
        return rows;
    }

    /** An album page with every PhotoTempBean field, Integer fields 0 when absent. */
    private static JSONObject page(JSONObject p) {
        JSONObject out = obj("id", p.getIntValue("id"), "pic", p.getString("pic"), "desc", p.getString("desc"),
                "desc_donghua_name", p.getString("desc_donghua_name"), "img_donghua_name", p.getString("img_donghua_name"));
        for (String k : PAGE_INTS) {
            out.put(k, p.getIntValue(k));
        }
        return out;
    }

    /** A MusicBean of a music row. */
    private static JSONObject song(JSONObject m, boolean collected) {
        return obj("id", m.getIntValue("id"), "music_name", m.getString("music_name"), "CD_title", m.getString("CD_title"),
                "music_avatar", m.getString("music_avatar"), "music_gequ", m.getString("music_gequ"),
                "collect_status", collected ? 1 : 0);
    }
}
