// Part of the backend stand-in (BackendServer): the paths of clans: browse, join, create, upgrade, clan pages.
// Tables: clans {user_id (manager), clan_name, clan_num, surname, clan_type (0 personal, 1 enterprise),
// status (0 pending, 1 active), avatar, ru_status (0 free, 1 closed, 2 paid), ru_money, clan_intro, ...};
// clan_members {clan_id, user_id, status (0 pending, 1 member, 2 refused), job_id}; rooms {clan_id, name};
// activities {clan_id, title, money, ren_num_xz, create_time, stop_time, b_create_time, b_stop_time, content};
// activity_signups {activity_id, clan_id, user_id, money}; notices {clan_id, content, create_time};
// dynamics {clan_id, user_id, content, img (JSON text), status (0 waiting, 1 passed, 2 refused)};
// xing_filiation {clan_id, dbname, content}; ads (WalletRoutes) {clan_id, img, dj_url, status (1 published), end_time}.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ClanRoutes {

    /** Yuan of a personal clan's certification fee before a 谱豆 discount. */
    private static final int PERSONAL_FEE = 2000;
    private static final String[] SECTIONS = {"Like_Praise", "Jia_Lecture", "Xing_Filiation", "Jia_Migrate"};

    private ClanRoutes() {
    }

    static void register(BackendServer s) {
        BackendServer.Table clans = s.store.table("clans");
        BackendServer.Table members = s.store.table("clan_members");

        // ---- browsing ----
        s.route("/api/clan/surnameClan", req -> {
            int me = req.uid();
            String surname = req.str("surname");
            String content = req.str("content");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject c : clans.where(c -> c.getIntValue("status") == 1 && surname.equals(c.getString("surname"))
                    && (str(c, "clan_name").contains(content) || str(c, "clan_num").contains(content)))) {
                JSONObject m = members.first(r -> r.getIntValue("clan_id") == c.getIntValue("id") && r.getIntValue("user_id") == me);
                int status = m == null ? 3 : m.getIntValue("status") == 1 ? 0 : m.getIntValue("status") == 0 ? 1 : 2;
                JSONObject item = lineage(s, c);
                item.put("ru_money", fee(c));
                item.put("ru_status", c.getIntValue("ru_status"));
                item.put("status", status);
                items.add(item);
            }
            return ok(s.page(req, items));
        });
        // With page: the paged list of a user's clans (uid; none means me); without: the caller's as an array.
        s.route("/api/clan/myClan", req -> {
            int uid = req.num("uid", req.uid());
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject c : clans.where(c -> c.getIntValue("status") == 1 && isMember(members, c.getIntValue("id"), uid))) {
                items.add(lineage(s, c));
            }
            return ok(req.str("page").isEmpty() ? items : s.page(req, items));
        });
        s.route("/api/clan/myclanList", req -> {
            int me = req.uid();
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject c : clans.where(c -> c.getIntValue("status") == 1 && c.getIntValue("user_id") == me)) {
                items.add(obj("id", c.getIntValue("id"), "clan_name", c.getString("clan_name"), "clan_type", c.getIntValue("clan_type")));
            }
            return ok(s.page(req, items));
        });
        s.route("/api/clan/selIntro", req -> {
            req.user();
            return ok(str(clan(clans, req.num("id", 0)), "clan_intro"));
        });
        // The clan's banners are its published adverts (the adverts, the 谱豆 discount, banners and clanHomepage: other areas).
        s.route("/api/clan/myclanInfo", req -> {
            req.user();
            int clanId = clan(clans, req.num("clan_id", 0)).getIntValue("id");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject ad : s.store.table("ads").where(a -> a.getIntValue("clan_id") == clanId && a.getIntValue("status") == 1)) {
                items.add(obj("id", ad.getIntValue("id"), "img", str(ad, "img"), "dj_url", str(ad, "dj_url"), "stop_time", str(ad, "end_time")));
            }
            return ok(items);
        });
        // ---- surname ranking: users of the surname by fans ----
        s.route("/api/clan/rankingList", req -> {
            req.user();
            List<JSONObject> ranked = ranking(s, req.str("surname"));
            for (int i = 0; i < ranked.size(); i++) {
                ranked.set(i, rankRow(s, ranked.get(i), i + 1));
            }
            return ok(s.page(req, ranked));
        });
        s.route("/api/clan/myRanking", req -> {
            JSONObject me = req.user();
            return ok(rankRow(s, me, ranking(s, req.str("surname")).indexOf(me) + 1));
        });

        // ---- joining: free clans take an application, a paid enterprise clan takes the fee first ----
        s.route("/api/clan/jiaClan", req -> {
            int me = req.uid();
            JSONObject c = clan(clans, req.num("clan_id", 0));
            int clanId = c.getIntValue("id");
            JSONObject m = members.first(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("user_id") == me);
            if (m != null && m.getIntValue("status") != 2) {
                return fail(400, m.getIntValue("status") == 1 ? "您已加入该宗亲会" : "等待审批中");
            }
            if (c.getIntValue("ru_status") == 1) {
                return ok("拒绝任何人加入", null);
            }
            if (c.getIntValue("ru_status") == 2 && c.getIntValue("clan_type") == 1) {
                return ok(s.newOrder(req, 4, fee(c), obj("clan_id", clanId)));
            }
            apply(members, clanId, me);
            return ok("申请已提交，等待审批", null);
        });
        s.onPaid(4, (req, order) -> {
            apply(members, order.getJSONObject("payload").getIntValue("clan_id"), order.getIntValue("user_id"));
            return "支付成功，等待审批";
        });

        // ---- creating and upgrading (paid; the order's payment makes the change) ----
        s.route("/api/clan/add", req -> newClan(s, clans, req, 0, 1));
        s.route("/api/clan/create", req -> newClan(s, clans, req, 1, 0));
        s.onPaid(1, (req, order) -> {
            JSONObject u = s.store.users.get(order.getIntValue("user_id"));
            WalletRoutes.spendDiscount(s, u, PERSONAL_FEE, order, "创建宗亲会使用");
            return createClan(s, clans, members, order);
        });
        s.onPaid(0, (req, order) -> createClan(s, clans, members, order));
        s.route("/api/clan/updateType", req -> {
            int me = req.uid();
            JSONObject c = clan(clans, req.num("id", 0));
            if (c.getIntValue("user_id") != me || c.getIntValue("clan_type") != 0) {
                return fail(400, "只有个人版宗亲会的会长可以升级");
            }
            JSONObject data = obj("id", String.valueOf(c.getIntValue("id")));
            for (String k : new String[]{"avatar", "user_name", "site", "user_legal", "user_sfz", "user_phone", "license"}) {
                data.put(k, req.params.getString(k));
            }
            data.put("order_sn", s.newOrder(req, 7, 18000, (JSONObject) data.clone()));
            return ok(data);
        });
        s.onPaid(7, (req, order) -> {
            JSONObject data = order.getJSONObject("payload");
            JSONObject c = clans.get(data.getIntValue("id"));
            for (String k : data.keySet()) {
                if (!"id".equals(k) && data.getString(k) != null) {
                    c.put(k, data.get(k));
                }
            }
            c.put("clan_type", 1);
            return "升级成功";
        });
        // ---- a clan's pages ----
        s.route("/api/dynamic/list", req -> {
            int me = req.uid();
            int clanId = req.num("clan_id", 0);
            int status = req.num("type", 0) == 1 ? 0 : 1;
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject d : newestFirst(s.store.table("dynamics").where(d -> d.getIntValue("clan_id") == clanId && d.getIntValue("status") == status))) {
                JSONObject u = s.store.users.get(d.getIntValue("user_id"));
                items.add(obj("id", d.getIntValue("id"), "type_id", d.getIntValue("user_id") == me ? 1 : 0, "user_id", d.getIntValue("user_id"),
                        "avatar", u == null ? s.abs(BackendServer.DEFAULT_AVATAR) : s.avatar(u), "nickname", u == null ? "" : u.getString("nickname"),
                        "content", str(d, "content"), "create_time", String.valueOf(seconds(str(d, "create_time"))), "img", d.getString("img")));
            }
            return ok(s.page(req, items));
        });
        s.route("/api/activity/activityList", req -> {
            req.user();
            int clanId = req.num("clan_id", 0);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject a : newestFirst(s.store.table("activities").where(a -> a.getIntValue("clan_id") == clanId))) {
                int id = a.getIntValue("id");
                items.add(obj("id", id, "title", str(a, "title"), "ren_num", s.store.table("activity_signups").count(r -> r.getIntValue("activity_id") == id),
                        "money", str(a, "money"), "create_time", str(a, "create_time"), "stop_time", str(a, "stop_time"),
                        "b_create_time", str(a, "b_create_time"), "b_stop_time", str(a, "b_stop_time")));
            }
            return ok(s.page(req, items));
        });
        s.route("/api/activity/activityApply", req -> {
            int me = req.uid();
            JSONObject a = s.store.table("activities").get(req.num("id", 0));
            if (a == null) {
                return fail(404, "活动不存在");
            }
            int id = a.getIntValue("id");
            BackendServer.Table signups = s.store.table("activity_signups");
            String now = now();
            if (now.compareTo(str(a, "b_create_time")) < 0 || now.compareTo(str(a, "b_stop_time")) > 0) {
                return fail(400, "不在报名时间内");
            }
            if (signups.first(r -> r.getIntValue("activity_id") == id && r.getIntValue("user_id") == me) != null) {
                return fail(400, "您已报名该活动");
            }
            int limit = a.getIntValue("ren_num_xz");
            if (limit > 0 && signups.count(r -> r.getIntValue("activity_id") == id) >= limit) {
                return fail(400, "报名人数已满");
            }
            return ok(s.newOrder(req, 5, str(a, "money"), obj("activity_id", id, "clan_id", a.getIntValue("clan_id"))));
        });
        s.onPaid(5, (req, order) -> {
            JSONObject p = order.getJSONObject("payload");
            s.store.table("activity_signups").insert(obj("activity_id", p.getIntValue("activity_id"), "clan_id", p.getIntValue("clan_id"),
                    "user_id", order.getIntValue("user_id"), "money", order.getString("money"), "create_time", now()));
            return "报名成功";
        });
        s.route("/api/notice/list", req -> {
            req.user();
            int clanId = req.num("clan_id", 0);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject n : newestFirst(s.store.table("notices").where(n -> n.getIntValue("clan_id") == clanId))) {
                items.add(obj("id", n.getIntValue("id"), "content", str(n, "content"), "create_time", str(n, "create_time")));
            }
            return ok(s.page(req, items));
        });
        for (String section : SECTIONS) {
            String dbname = section.toLowerCase();
            s.route("/api/" + section + "/sel", req -> {
                req.user();
                int clanId = req.num("clan_id", 0);
                JSONObject row = s.store.table("xing_filiation").first(r -> r.getIntValue("clan_id") == clanId && dbname.equals(r.getString("dbname")));
                return ok(obj("content", row == null ? "" : str(row, "content")));
            });
        }
        s.route("/api/Room_list/selList", req -> {
            req.user();
            int clanId = req.num("clan_id", 0);
            int people = members.count(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("status") == 1);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject r : s.store.table("rooms").where(r -> r.getIntValue("clan_id") == clanId)) {
                int id = r.getIntValue("id");
                long talking = s.store.chatMessages.where(m -> "qunliao".equals(m.getString("kind")) && m.getIntValue("receive_id") == id)
                        .stream().map(m -> m.getIntValue("send_id")).distinct().count();
                items.add(obj("id", id, "room_name", r.getString("name"), "room_num", people, "online_num", (int) talking));
            }
            return ok(items);
        });

    }

    private static JSONObject clan(BackendServer.Table clans, int id) {
        JSONObject c = clans.get(id);
        if (c == null) {
            throw new BackendServer.Fail(404, "宗亲会不存在");
        }
        return c;
    }

    private static boolean isMember(BackendServer.Table members, int clanId, int userId) {
        return members.first(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("user_id") == userId && r.getIntValue("status") == 1) != null;
    }

    private static String fee(JSONObject clan) {
        return clan.getString("ru_money") != null ? clan.getString("ru_money") : str(clan, "money");
    }

    /** {id, clan_name, clan_num, user_num, avatar, clan_type} of a clan. */
    private static JSONObject lineage(BackendServer s, JSONObject c) {
        int id = c.getIntValue("id");
        return obj("id", id, "clan_name", c.getString("clan_name"), "clan_num", str(c, "clan_num"),
                "user_num", s.store.table("clan_members").count(r -> r.getIntValue("clan_id") == id && r.getIntValue("status") == 1),
                "avatar", str(c, "avatar"), "clan_type", c.getIntValue("clan_type"));
    }

    /** A new (or renewed, after a refusal) pending application. */
    private static void apply(BackendServer.Table members, int clanId, int userId) {
        members.delete(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("user_id") == userId);
        members.insert(obj("clan_id", clanId, "user_id", userId, "status", 0, "job_id", 0, "create_time", now()));
    }

    /** The users of the surname, most fans first. */
    private static List<JSONObject> ranking(BackendServer s, String surname) {
        List<JSONObject> users = s.store.users.where(u -> !surname.isEmpty() && surname.equals(u.getString("xing")));
        users.sort(Comparator.comparingInt(u -> -s.fans(u.getIntValue("id"))));
        return users;
    }

    private static JSONObject rankRow(BackendServer s, JSONObject u, int rank) {
        int id = u.getIntValue("id");
        return obj("id", id, "nickname", u.getString("nickname"), "avatar", s.avatar(u), "fans", s.fans(id), "ph_num", rank);
    }

    /** clan/add (personal) and clan/create (enterprise): the order whose payment makes the clan. */
    private static JSONObject newClan(BackendServer s, BackendServer.Table clans, BackendServer.Req req, int clanType, int orderType) {
        req.user();
        String name = req.str("clan_name").trim();
        if (name.isEmpty()) {
            return fail(400, "请填写宗亲会名称");
        }
        if (clans.first(c -> name.equals(c.getString("clan_name"))) != null) {
            return fail(400, "该宗亲会名称已存在");
        }
        JSONObject payload = (JSONObject) req.params.clone();
        payload.remove("token");
        payload.put("clan_name", name);
        payload.put("clan_type", clanType);
        return ok(s.newOrder(req, orderType, req.str("money"), payload));
    }

    private static String createClan(BackendServer s, BackendServer.Table clans, BackendServer.Table members, JSONObject order) {
        JSONObject c = (JSONObject) order.getJSONObject("payload").clone();
        c.remove("money");
        int userId = order.getIntValue("user_id");
        c.putAll(obj("user_id", userId, "surname", str(s.store.users.get(userId), "xing"), "status", 1, "ru_status", 0, "ru_money", "0",
                "clan_money", "0", "clan_intro", "", "create_time", now()));
        clans.insert(c);
        c.put("clan_num", String.valueOf(100000 + c.getIntValue("id")));
        members.insert(obj("clan_id", c.getIntValue("id"), "user_id", userId, "status", 1, "job_id", 0, "create_time", now()));
        s.store.table("rooms").insert(obj("clan_id", c.getIntValue("id"), "name", c.getString("clan_name") + "聊天室"));
        return "宗亲会创建成功";
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingInt(r -> -r.getIntValue("id")));
        return rows;
    }

    /** A stored time as unix seconds: digits as they are, else "yyyy-MM-dd HH:mm:ss". */
    private static long seconds(String time) {
        if (time.matches("\\d+")) {
            return Long.parseLong(time);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return System.currentTimeMillis() / 1000;
        }
    }
}
