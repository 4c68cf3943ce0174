// Part of the backend stand-in (BackendServer): the paths of managing a clan.
// Tables: clans, clan_members, dynamics {clan_id, user_id, content, img (JSON-string of relative
// paths), status 0 pending / 1 shown / 2 rejected, create_time (unix seconds)}, activities,
// activity_signups {activity_id, user_id, money}, notices, xing_filiation {clan_id, dbname, content},
// rooms {clan_id, name}, jobs (clan positions) {clan_id, js_name, deng_ji (1 default), status},
// bills {activity_id, user_id, money, imgs}, fund_applications {activity_id, user_id, money, yh_num,
// content, status}, clan_money_log {clan_id, content, money, c_type (0 income, 1 withdrawal)} (with the
// paid entry-fee orders, type 4, the clan's income), orders (core),
// cards {user_id, user_name, yh_num, yh_type}.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class ClanAdminRoutes {

    private static final List<String> SECTIONS = Arrays.asList("xing_filiation", "jia_lecture", "like_praise", "jia_migrate");

    private ClanAdminRoutes() {
    }

    static void register(BackendServer s) {
        BackendServer.Store st = s.store;
        BackendServer.Table clans = st.table("clans");
        BackendServer.Table members = st.table("clan_members");
        BackendServer.Table dynamics = st.table("dynamics");
        BackendServer.Table activities = st.table("activities");
        BackendServer.Table signups = st.table("activity_signups");
        BackendServer.Table notices = st.table("notices");
        BackendServer.Table sections = st.table("xing_filiation");
        BackendServer.Table rooms = st.table("rooms");
        BackendServer.Table jobs = st.table("jobs");
        BackendServer.Table bills = st.table("bills");
        BackendServer.Table funds = st.table("fund_applications");

        // ---- the hubs, brief, account data, rich-text sections ----
        s.route("/api/clan/selClanintro", req -> {
            JSONObject c = clan(s, req.num("id", 0));
            int id = c.getIntValue("id");
            return ok(obj("id", id, "clan_name", c.getString("clan_name"), "avatar", c.getString("avatar"),
                    "user_num", members.count(r -> r.getIntValue("clan_id") == id && r.getIntValue("status") == 1),
                    "clan_money", money(balance(s, id)), "clan_type", c.getIntValue("clan_type")));
        });
        s.route("/api/clan/editIntro", req -> {
            managed(s, req, req.num("id", 0)).put("clan_intro", req.str("clan_intro"));
            return ok("修改成功");
        });
        s.route("/api/clan/accountSel", req -> {
            JSONObject c = managed(s, req, req.num("clan_id", 0));
            JSONObject data = obj("id", c.getIntValue("id"));
            for (String k : new String[]{"avatar", "clan_name", "user_phone", "user_email", "yh_num", "yh_payee", "yh_name", "yh_img"}) {
                data.put(k, c.getString(k) == null ? "" : c.getString(k));
            }
            return ok(data);
        });
        s.route("/api/clan/accountEdit", req -> {
            JSONObject c = managed(s, req, req.num("clan_id", 0));
            for (String k : new String[]{"clan_name", "yh_payee", "user_phone", "user_email", "yh_num", "yh_name", "yh_img", "avatar"}) {
                // clan_name comes only in enterprise mode; a photo not uploaded again comes as null.
                if (req.params.get(k) != null) {
                    c.put(k, req.str(k));
                }
            }
            return ok("修改成功");
        });
        s.route("/api/Xing_Filiation/add", req -> {
            String dbname = req.str("dbname");
            int clanId = managed(s, req, req.num("clan_id", 0)).getIntValue("id");
            if (!SECTIONS.contains(dbname)) {
                return BackendServer.fail(400, "栏目不存在");
            }
            JSONObject row = sections.first(r -> r.getIntValue("clan_id") == clanId && dbname.equals(r.getString("dbname")));
            if (row == null) {
                row = sections.insert(obj("clan_id", clanId, "dbname", dbname));
            }
            row.put("content", req.str("content"));
            row.put("update_time", BackendServer.now());
            return ok("添加成功", null);
        });

        // ---- dynamics: publish (pending), review, delete ----
        s.route("/api/dynamic/add", req -> {
            JSONObject u = req.user();
            Object img = req.params.get("img");
            JSONArray paths = img instanceof JSONArray ? (JSONArray) img
                    : img == null || req.str("img").isEmpty() ? new JSONArray() : JSON.parseArray(req.str("img"));
            List<String> rel = new ArrayList<>();
            for (Object p : paths) {
                // The legacy screens send absolute URLs: keep the path after the host.
                rel.add(String.valueOf(p).replaceFirst("^https?://[^/]+/", ""));
            }
            dynamics.insert(obj("clan_id", req.num("clan_id", 0), "user_id", u.getIntValue("id"), "content", req.str("content"),
                    "img", JSON.toJSONString(rel), "status", 0, "create_time", String.valueOf(System.currentTimeMillis() / 1000)));
            return ok("已发布，等待审核", null);
        });
        s.route("/api/dynamic/guanLi", req -> {
            JSONObject d = row(dynamics, req.num("id", 0), "动态不存在");
            managed(s, req, d.getIntValue("clan_id"));
            d.put("status", req.num("type", 0) == 2 ? 1 : 2);
            return ok(d.getIntValue("status") == 1 ? "审核通过" : "已拒绝", null);
        });
        s.route("/api/dynamic/del", req -> {
            JSONObject d = row(dynamics, req.num("id", 0), "动态不存在");
            JSONObject c = clans.get(d.getIntValue("clan_id"));
            if (d.getIntValue("user_id") != req.uid() && (c == null || c.getIntValue("user_id") != req.uid())) {
                return BackendServer.fail(403, "无权删除");
            }
            dynamics.delete(r -> r == d);
            return ok("删除成功");
        });

        // ---- activities and notices ----
        s.route("/api/activity/activityAdd", req -> {
            int clanId = managed(s, req, req.num("clan_id", 0)).getIntValue("id");
            if (req.str("title").trim().isEmpty()) {
                return BackendServer.fail(400, "请填写活动名称");
            }
            JSONObject a = obj("clan_id", clanId, "title", req.str("title"), "site", req.str("site"),
                    "money", money(dbl(req.str("money"))), "ren_num_xz", req.num("ren_num_xz", 0), "content", req.str("content"));
            for (String k : new String[]{"b_create_time", "b_stop_time", "create_time", "stop_time"}) {
                // The pickers give "yyyy-MM-dd HH:00"; the lists parse "yyyy-MM-dd HH:mm:ss".
                String t = req.str(k);
                if (!t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) {
                    return BackendServer.fail(400, "请选择时间");
                }
                a.put(k, t.length() == 16 ? t + ":00" : t);
            }
            if (a.getString("b_stop_time").compareTo(a.getString("b_create_time")) < 0
                    || a.getString("stop_time").compareTo(a.getString("create_time")) < 0) {
                return BackendServer.fail(400, "结束时间不能早于开始时间");
            }
            activities.insert(a);
            return ok("添加成功", null);
        });
        s.route("/api/activity/activityDel", req -> {
            JSONObject a = row(activities, req.num("id", 0), "活动不存在");
            managed(s, req, a.getIntValue("clan_id"));
            activities.delete(r -> r == a);
            return ok("删除成功", null);
        });
        s.route("/api/activity/activityInfo", req -> {
            JSONObject a = row(activities, req.num("id", 0), "活动不存在");
            JSONObject data = (JSONObject) a.clone();
            data.put("ren_num", signups.count(r -> r.getIntValue("activity_id") == a.getIntValue("id")));
            return ok(data);
        });
        s.route("/api/notice/add", req -> {
            int clanId = managed(s, req, req.num("clan_id", 0)).getIntValue("id");
            if (req.str("content").trim().isEmpty()) {
                return BackendServer.fail(400, "请填写公告内容");
            }
            notices.insert(obj("clan_id", clanId, "content", req.str("content"), "create_time", BackendServer.now()));
            return ok("添加成功", null);
        });
        s.route("/api/notice/details", req -> ok(row(notices, req.num("id", 0), "公告不存在")));
        s.route("/api/notice/del", req -> {
            JSONObject n = row(notices, req.num("id", 0), "公告不存在");
            managed(s, req, n.getIntValue("clan_id"));
            notices.delete(r -> r == n);
            return ok("删除成功", null);
        });

        // ---- one activity: participants, fees, bills, fund applications ----
        s.route("/api/activity_caozuo/canRen", req -> {
            int id = req.num("id", 0);
            String q = req.str("content");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject sign : signups.where(r -> r.getIntValue("activity_id") == id)) {
                JSONObject u = st.users.get(sign.getIntValue("user_id"));
                if (u != null && (q.isEmpty() || u.getString("nickname").contains(q) || q.equals(u.getString("yp_num")))) {
                    out.add(obj("id", u.getIntValue("id"), "nickname", u.getString("nickname"), "yp_num", u.getString("yp_num"), "avatar", s.avatar(u)));
                }
            }
            return ok(s.page(req, out));
        });
        s.route("/api/activity/moneyZong", req -> {
            JSONObject a = row(activities, req.num("id", 0), "活动不存在");
            int id = a.getIntValue("id");
            double total = 0;
            for (JSONObject sign : signups.where(r -> r.getIntValue("activity_id") == id)) {
                total += dbl(sign.getString("money"));
            }
            return ok(obj("zong_money", money(total), "ren_num", signups.count(r -> r.getIntValue("activity_id") == id),
                    "ren_money", money(a.getDoubleValue("money")), "pt_money", money(0), "kx_money", money(fundsLeft(s, id))));
        });
        s.route("/api/piao_ju/piaojuList", req -> {
            int id = req.num("hd_id", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : bills.where(r -> r.getIntValue("activity_id") == id)) {
                out.add(0, obj("id", b.getIntValue("id"), "money", b.getString("money"), "imgs", b.getString("imgs"), "create_time", b.getString("create_time")));
            }
            return ok(s.page(req, out));
        });
        s.route("/api/piao_ju/piaojuAdd", req -> {
            JSONObject a = row(activities, req.num("hd_id", 0), "活动不存在");
            JSONArray imgs = req.str("imgs").isEmpty() ? new JSONArray() : JSON.parseArray(req.str("imgs"));
            imgs.removeIf(i -> i == null);
            if (imgs.isEmpty()) {
                return BackendServer.fail(400, "请上传票据照片");
            }
            bills.insert(obj("activity_id", a.getIntValue("id"), "user_id", req.uid(), "money", money(dbl(req.str("money"))),
                    "imgs", imgs.toJSONString(), "create_time", BackendServer.now()));
            return ok("添加成功", null);
        });
        s.route("/api/activity/selMoneylist", req -> {
            int id = req.num("id", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : funds.where(r -> r.getIntValue("activity_id") == id)) {
                out.add(0, obj("id", f.getIntValue("id"), "money", f.getString("money"), "content", f.getString("content"), "create_time", f.getString("create_time")));
            }
            return ok(s.page(req, out));
        });
        s.route("/api/activity/delMoney", req -> {
            JSONObject f = row(funds, req.num("id", 0), "记录不存在");
            if (f.getIntValue("user_id") != req.uid()) {
                return BackendServer.fail(403, "无权删除");
            }
            funds.delete(r -> r == f);
            return ok("删除成功");
        });

        // ---- positions and members ----
        s.route("/api/Clan_Juese/jsList", req -> {
            int clanId = req.num("clan_id", 0);
            defaultJob(s, clanId);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject j : jobs.where(r -> r.getIntValue("clan_id") == clanId)) {
                int jid = j.getIntValue("id");
                out.add(obj("id", jid, "js_name", j.getString("js_name"), "deng_ji", j.getIntValue("deng_ji"),
                        "ren_num", members.count(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("status") == 1 && jobOf(s, r) == jid),
                        "status", j.getIntValue("status")));
            }
            return ok(out);
        });
        s.route("/api/Clan_Juese/jsEdit", req -> {
            int clanId = managed(s, req, req.num("clan_id", 0)).getIntValue("id");
            String name = req.str("js_name").trim();
            if (name.isEmpty()) {
                return BackendServer.fail(400, "请输入职位名称");
            }
            if (jobs.first(r -> r.getIntValue("clan_id") == clanId && name.equals(r.getString("js_name"))) != null) {
                return BackendServer.fail(400, "职位已存在");
            }
            if (req.str("id").isEmpty()) {
                defaultJob(s, clanId);
                jobs.insert(obj("clan_id", clanId, "js_name", name, "deng_ji", 0, "status", 0));
                return ok("添加成功");
            }
            jobInClan(s, req.num("id", 0), clanId).put("js_name", name);
            return ok("修改成功");
        });
        s.route("/api/Clan_Juese/jsDel", req -> {
            int clanId = managed(s, req, req.num("clan_id", 0)).getIntValue("id");
            JSONObject j = jobInClan(s, req.num("id", 0), clanId);
            if (j.getIntValue("deng_ji") == 1) {
                return BackendServer.fail(400, "默认职位不能删除");
            }
            int def = defaultJob(s, clanId);
            for (JSONObject m : members.where(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("job_id") == j.getIntValue("id"))) {
                m.put("job_id", def);
            }
            jobs.delete(r -> r == j);
            return ok("删除成功");
        });
        s.route("/api/User_Clan/userList", req -> {
            int clanId = req.num("clan_id", 0);
            int jid = req.num("js_id", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : members.where(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("status") == 1 && jobOf(s, r) == jid)) {
                out.add(member(s, m));
            }
            return ok(out);
        });
        s.route("/api/User_Clan/selUserList", req -> {
            int clanId = req.num("clan_id", 0);
            String q = req.str("content");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : members.where(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("status") == 1)) {
                JSONObject row = member(s, m);
                if (q.isEmpty() || row.getString("nickname").contains(q)) {
                    out.add(row);
                }
            }
            return ok(s.page(req, out));
        });
        s.route("/api/User_Clan/jueseEdit", req -> {
            int clanId = managed(s, req, req.num("clan_id", 0)).getIntValue("id");
            int uid = req.num("user_id", 0);
            JSONObject m = members.first(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("user_id") == uid && r.getIntValue("status") == 1);
            if (m == null) {
                return BackendServer.fail(404, "不是本宗亲成员");
            }
            m.put("job_id", jobInClan(s, req.num("juese_id", 0), clanId).getIntValue("id"));
            return ok("设置成功");
        });
        s.route("/api/User_Clan/xinList", req -> {
            int clanId = req.num("clan_id", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : members.where(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("status") == 0)) {
                JSONObject row = member(s, m);
                row.put("create_time", m.getString("create_time"));
                out.add(row);
            }
            return ok(s.page(req, out));
        });
        s.route("/api/User_Clan/xinEdit", req -> {
            int clanId = managed(s, req, req.num("clan_id", 0)).getIntValue("id");
            int uid = req.num("user_id", 0);
            JSONObject m = members.first(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("user_id") == uid && r.getIntValue("status") == 0);
            if (m == null) {
                return BackendServer.fail(404, "申请不存在");
            }
            if (req.num("type", 0) == 1) {
                m.put("status", 1);
                m.put("job_id", defaultJob(s, clanId));
                return ok("已同意", m.getIntValue("job_id"));
            }
            m.put("status", 2);
            return ok("已拒绝", 0);
        });

        // ---- settings: joining, chat rooms, income ----
        s.route("/api/clan/jinClanset", req -> {
            JSONObject c = managed(s, req, req.num("clan_id", 0));
            int type = req.num("type", 0);
            if (type < 0 || type > 2 || type == 2 && req.num("money", 0) < 1) {
                return BackendServer.fail(400, "设置有误");
            }
            c.put("ru_status", type);
            c.put("ru_money", String.valueOf(type == 2 ? req.num("money", 0) : 0));
            return ok("设置成功");
        });
        s.route("/api/room_list/editRoomname", req -> {
            JSONObject room = row(rooms, req.num("roomlist_id", 0), "聊天室不存在");
            managed(s, req, room.getIntValue("clan_id"));
            if (req.str("room_name").trim().isEmpty()) {
                return BackendServer.fail(400, "请输入名称");
            }
            room.put("name", req.str("room_name").trim());
            return ok("修改成功");
        });
        s.route("/api/room_list/addRoom", req -> {
            JSONObject c = managed(s, req, req.num("clan_id", 0));
            String sn = s.newOrder(req, 8, money(998), obj("clan_id", c.getIntValue("id"), "num", 1));
            return ok(obj("num", 1, "order_sn", sn));
        });
        s.onPaid(8, (req, order) -> {
            JSONObject payload = order.getJSONObject("payload");
            int clanId = payload.getIntValue("clan_id");
            for (int i = 0; i < req.num("num", payload.getIntValue("num")); i++) {
                rooms.insert(obj("clan_id", clanId, "name", "聊天室" + (rooms.count(r -> r.getIntValue("clan_id") == clanId) + 1)));
            }
            return "增加成功";
        });
        s.route("/api/clanmoney_caozuo/caozuoList", req -> {
            JSONObject c = clan(s, req.num("clan_id", 0));
            String[] ym = req.str("today").split("-");
            String month = ym.length < 2 ? "" : String.format(Locale.ROOT, "%s-%02d", ym[0], Integer.parseInt(ym[1]));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : moneyLog(s, c.getIntValue("id"))) {
                if (r.getString("create_time").startsWith(month)) {
                    out.add(0, r);
                }
            }
            JSONObject page = s.page(req, out);
            page.put("zong_money", money(balance(s, c.getIntValue("id"))));
            return ok(page);
        });
        s.route("/api/clanmoney_caozuo/selMoney", req -> {
            JSONObject c = managed(s, req, req.num("clan_id", 0));
            JSONObject data = card(s, req.uid());
            data.put("money", money(balance(s, c.getIntValue("id"))));
            return ok(data);
        });
    }

    /**
     * withdraw_deposit/selMoney for an activity (p_id = activity id): the caller's card and what is left.
     * The wallet's route (p_id 0) may hand these calls here.
     */
    static JSONObject selMoney(BackendServer s, BackendServer.Req req) {
        int id = req.num("p_id", 0);
        row(s.store.table("activities"), id, "活动不存在");
        JSONObject data = card(s, req.uid());
        data.put("money", money(fundsLeft(s, id)));
        return ok(data);
    }

    /**
     * withdraw_deposit/addWithdrawDeposit: w_type 1 activity funds (p_id activity), 2 clan income (p_id
     * clan). The wallet's route (w_type 0) may hand these calls here.
     */
    static JSONObject withdraw(BackendServer s, BackendServer.Req req) {
        int type = req.num("w_type", 0);
        int pid = req.num("p_id", 0);
        int uid = req.uid();
        double amount = dbl(req.str("money"));
        double left = type == 1 ? fundsLeft(s, row(s.store.table("activities"), pid, "活动不存在").getIntValue("id"))
                : type == 2 ? balance(s, managed(s, req, pid).getIntValue("id")) : 0;
        if (type != 1 && type != 2) {
            return BackendServer.fail(400, "不支持的提现类型");
        }
        if (s.store.table("cards").first(r -> r.getIntValue("user_id") == uid && req.str("yh_num").equals(r.getString("yh_num"))) == null) {
            return BackendServer.fail(400, "请先选择银行卡");
        }
        if (!(amount > 0)) {
            return BackendServer.fail(400, "请输入正确的金额");
        }
        if (amount > left + 1e-9) {
            return BackendServer.fail(400, "金额不能大于可申请金额");
        }
        if (type == 1) {
            s.store.table("fund_applications").insert(obj("activity_id", pid, "user_id", uid, "money", money(amount),
                    "yh_num", req.str("yh_num"), "content", req.str("content"), "status", 0, "create_time", BackendServer.now()));
            return ok("申请已提交，等待审核");
        }
        s.store.table("clan_money_log").insert(obj("clan_id", pid, "content", "提现到尾号" + last4(req.str("yh_num")), "money", money(amount),
                "c_type", 1, "yh_num", req.str("yh_num"), "user_id", uid, "create_time", BackendServer.now()));
        return ok("提现申请已提交");
    }

    /**
     * A clan's income and withdrawals, oldest first, as caozuoList rows: paid entry fees (orders of
     * type 4 with the clan in their payload) and the rows of clan_money_log.
     */
    private static List<JSONObject> moneyLog(BackendServer s, int clanId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.store.orders.where(o -> o.getIntValue("type") == 4 && o.getIntValue("status") == 1
                && o.getJSONObject("payload") != null && o.getJSONObject("payload").getIntValue("clan_id") == clanId)) {
            JSONObject u = s.store.users.get(o.getIntValue("user_id"));
            out.add(obj("id", o.getIntValue("id"), "content", (u == null ? "" : u.getString("nickname")) + "的入群费",
                    "money", money(dbl(o.getString("money"))), "c_type", 0, "create_time", o.getString("create_time")));
        }
        for (JSONObject r : s.store.table("clan_money_log").where(r -> r.getIntValue("clan_id") == clanId)) {
            out.add(obj("id", r.getIntValue("id"), "content", r.getString("content"), "money", r.getString("money"),
                    "c_type", r.getIntValue("c_type"), "create_time", r.getString("create_time")));
        }
        out.sort((a, b) -> a.getString("create_time").compareTo(b.getString("create_time")));
        return out;
    }

    /** Income less withdrawals. */
    private static double balance(BackendServer s, int clanId) {
        double sum = 0;
        for (JSONObject r : moneyLog(s, clanId)) {
            sum += r.getIntValue("c_type") == 0 ? dbl(r.getString("money")) : -dbl(r.getString("money"));
        }
        return sum;
    }

    /** An activity's paid sign-ups less the funds already applied for. */
    private static double fundsLeft(BackendServer s, int activityId) {
        double left = 0;
        for (JSONObject r : s.store.table("activity_signups").where(r -> r.getIntValue("activity_id") == activityId)) {
            left += dbl(r.getString("money"));
        }
        for (JSONObject r : s.store.table("fund_applications").where(r -> r.getIntValue("activity_id") == activityId)) {
            left -= dbl(r.getString("money"));
        }
        return Math.max(0, left);
    }

    /** {id, yh_num, yh_type} of the user's first bank card, yh_type 0 and yh_num "" without one. */
    private static JSONObject card(BackendServer s, int userId) {
        JSONObject card = s.store.table("cards").first(r -> r.getIntValue("user_id") == userId);
        return card == null ? obj("id", 0, "yh_num", "", "yh_type", 0)
                : obj("id", card.getIntValue("id"), "yh_num", card.getString("yh_num"), "yh_type", card.getIntValue("yh_type"));
    }

    private static JSONObject clan(BackendServer s, int id) {
        return row(s.store.table("clans"), id, "宗亲不存在");
    }

    /** The clan, when the caller manages it (403 otherwise). */
    private static JSONObject managed(BackendServer s, BackendServer.Req req, int id) {
        JSONObject c = clan(s, id);
        if (c.getIntValue("user_id") != req.uid()) {
            throw new BackendServer.Fail(403, "无权管理该宗亲");
        }
        return c;
    }

    private static JSONObject row(BackendServer.Table t, int id, String missing) {
        JSONObject r = t.get(id);
        if (r == null) {
            throw new BackendServer.Fail(404, missing);
        }
        return r;
    }

    /** The clan's default position (deng_ji 1), made on first need. */
    private static int defaultJob(BackendServer s, int clanId) {
        BackendServer.Table jobs = s.store.table("jobs");
        JSONObject j = jobs.first(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("deng_ji") == 1);
        return (j != null ? j : jobs.insert(obj("clan_id", clanId, "js_name", "成员", "deng_ji", 1, "status", 0))).getIntValue("id");
    }

    private static JSONObject jobInClan(BackendServer s, int id, int clanId) {
        JSONObject j = s.store.table("jobs").get(id);
        if (j == null || j.getIntValue("clan_id") != clanId) {
            throw new BackendServer.Fail(404, "职位不存在");
        }
        return j;
    }

    /** A member's position; members without one hold the default. */
    private static int jobOf(BackendServer s, JSONObject member) {
        int id = member.getIntValue("job_id");
        return id != 0 ? id : defaultJob(s, member.getIntValue("clan_id"));
    }

    private static JSONObject member(BackendServer s, JSONObject m) {
        JSONObject u = s.store.users.get(m.getIntValue("user_id"));
        return obj("id", m.getIntValue("user_id"), "avatar", u == null ? "" : s.avatar(u), "nickname", u == null ? "" : u.getString("nickname"),
                "jobType", jobOf(s, m));
    }

    private static double dbl(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String last4(String v) {
        return v.substring(Math.max(0, v.length() - 4));
    }
}
