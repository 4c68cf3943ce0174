// Part of the backend stand-in (BackendServer): the paths of wallet, bank cards, withdrawals, adverts and invoices.
// Tables: users.money (string) and users.pu_dou (int) are the wallet; wallet_log {user_id, content,
// money_type (0 expense, 1 income, 2 pending, 3 realised), create_time}; cards {user_id, user_name,
// yh_num, yh_type 1..4}; withdrawals {user_id, p_id, w_type, yh_num, money, content, status 0 pending};
// ads {user_id, clan_id, type 1 image / 2 link, piao_ju, stop_time (days), img, dj_url, money,
// status 0 unpaid / 1 published, end_time}; invoices {user_id, rise_type, invoice_type, invoice_rise,
// tax_num, content}.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class WalletRoutes {

    /** Yuan per advert day. */
    private static final int AD_DAY_PRICE = 10;
    /** 谱豆 worth one yuan of discount. */
    private static final int PUDOU_PER_YUAN = 10;

    private WalletRoutes() {
    }

    static void register(BackendServer s) {
        BackendServer.Table log = s.store.table("wallet_log");
        BackendServer.Table cards = s.store.table("cards");
        BackendServer.Table ads = s.store.table("ads");
        BackendServer.Table invoices = s.store.table("invoices");

        // ---- wallet and its log ----
        s.route("/api/wallet/selInfo", req -> {
            JSONObject u = req.user();
            return BackendServer.ok(BackendServer.obj("pu_dou", u.getIntValue("pu_dou"), "money", yuan(money(u))));
        });
        s.route("/api/wallet_caozuo/selInfo", req -> {
            int uid = req.uid();
            List<JSONObject> rows = log.where(r -> r.getIntValue("user_id") == uid);
            Collections.reverse(rows);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject r : rows) {
                items.add(BackendServer.obj("id", r.getIntValue("id"), "content", r.getString("content"),
                        "create_time", r.getString("create_time"), "money_type", r.getIntValue("money_type")));
            }
            return BackendServer.ok(s.page(req, items));
        });
        // {id} deletes one line, {} the caller's whole log.
        s.route("/api/wallet_caozuo/delInfo", req -> {
            int uid = req.uid();
            int id = req.num("id", 0);
            int n = log.delete(r -> r.getIntValue("user_id") == uid && (id == 0 || r.getIntValue("id") == id));
            return id != 0 && n == 0 ? BackendServer.fail(404, "记录不存在") : BackendServer.ok("删除成功", n);
        });
        // The amount left to pay after a 谱豆 discount; the 谱豆 are spent when the order is paid.
        s.route("/api/wallet/selClanmoney", req -> {
            JSONObject u = req.user();
            int pudou = req.num("pudou", 0);
            if (pudou < 0 || pudou > u.getIntValue("pu_dou")) {
                return BackendServer.fail(400, "谱豆不足");
            }
            BigDecimal money = new BigDecimal(req.str("money").isEmpty() ? "0" : req.str("money"));
            BigDecimal off = BigDecimal.valueOf(pudou).divide(BigDecimal.valueOf(PUDOU_PER_YUAN), 2, RoundingMode.DOWN).min(money);
            return BackendServer.ok("已减免" + yuan(off) + "元", String.valueOf(money.subtract(off).doubleValue()));
        });

        // ---- bank cards ----
        s.route("/api/bank_card/addBankCard", req -> {
            int uid = req.uid();
            int type = req.num("yh_type", 0);
            String num = req.str("yh_num").trim();
            if (type < 1 || type > 4) {
                return BackendServer.fail(400, "请选择银行");
            }
            if (num.length() < 4 || req.str("user_name").trim().isEmpty()) {
                return BackendServer.fail(400, "请填写卡号和姓名");
            }
            JSONObject card = cards.insert(BackendServer.obj("user_id", uid, "user_name", req.str("user_name").trim(),
                    "yh_num", num, "yh_type", type, "create_time", BackendServer.now()));
            return BackendServer.ok("添加成功", card.getIntValue("id"));
        });
        s.route("/api/bank_card/selBankCard", req -> {
            int uid = req.uid();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : cards.where(r -> r.getIntValue("user_id") == uid)) {
                out.add(BackendServer.obj("id", c.getIntValue("id"), "yh_type", c.getIntValue("yh_type"),
                        "yh_num", c.getString("yh_num"), "user_name", c.getString("user_name")));
            }
            return BackendServer.ok(out);
        });

        // ---- withdrawals: p_id 0 the personal wallet (w_type 0), else an activity's funds (w_type 1) or a clan's income (w_type 2) ----
        // The personal wallet here; an activity's funds (p_id) and a clan's income (w_type 1, 2) in ClanAdminRoutes.
        s.route("/api/withdraw_deposit/selMoney", req -> {
            if (req.num("p_id", 0) != 0) {
                return ClanAdminRoutes.selMoney(s, req);
            }
            int uid = req.uid();
            JSONObject card = lastCard(cards, uid);
            return BackendServer.ok(BackendServer.obj("id", card == null ? 0 : card.getIntValue("id"),
                    "yh_num", card == null ? "" : card.getString("yh_num"), "yh_type", card == null ? 0 : card.getIntValue("yh_type"),
                    "money", yuan(money(req.user()))));
        });
        s.route("/api/withdraw_deposit/addWithdrawDeposit", req -> {
            if (req.num("w_type", 0) != 0) {
                return ClanAdminRoutes.withdraw(s, req);
            }
            JSONObject u = req.user();
            int uid = u.getIntValue("id");
            String yhNum = req.str("yh_num");
            if (yhNum.isEmpty() || cards.first(r -> r.getIntValue("user_id") == uid && yhNum.equals(r.getString("yh_num"))) == null) {
                return BackendServer.fail(400, "请先选择银行卡");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.str("money").trim());
            } catch (NumberFormatException e) {
                return BackendServer.fail(400, "请填写金额");
            }
            BigDecimal left = money(u);
            if (amount.signum() <= 0) {
                return BackendServer.fail(400, "请填写正确的金额");
            }
            if (amount.compareTo(left) > 0) {
                return BackendServer.fail(400, "提现金额不能大于可提现金额");
            }
            u.put("money", yuan(left.subtract(amount)));
            s.store.table("withdrawals").insert(BackendServer.obj("user_id", uid, "w_type", 0, "yh_num", yhNum,
                    "money", yuan(amount), "content", req.str("content"), "status", 0, "create_time", BackendServer.now()));
            log.insert(BackendServer.obj("user_id", uid, "content", "提现" + yuan(amount) + "元，审核中", "money_type", 2,
                    "create_time", BackendServer.now()));
            return BackendServer.ok("已提交，等待审核");
        });

        // ---- adverts and invoices ----
        s.route("/api/advertisement/selMoney", req -> {
            req.user();
            return BackendServer.ok(adPrice(req.num("stop_time", 1)));
        });
        s.route("/api/invoice/addInvoice", req -> {
            int uid = req.uid();
            int riseType = req.num("rise_type", 0);
            if (req.str("invoice_rise").trim().isEmpty()) {
                return BackendServer.fail(400, "请填写发票抬头");
            }
            if (riseType == 1 && req.str("tax_num").trim().isEmpty()) {
                return BackendServer.fail(400, "请填写税号");
            }
            JSONObject inv = invoices.insert(BackendServer.obj("user_id", uid, "rise_type", riseType,
                    "invoice_type", req.num("invoice_type", 0), "invoice_rise", req.str("invoice_rise").trim(),
                    "tax_num", req.str("tax_num").trim(), "content", req.str("content"), "create_time", BackendServer.now()));
            return BackendServer.ok("申请成功", String.valueOf(inv.getIntValue("id")));
        });
        s.route("/api/advertisement/add", req -> {
            int uid = req.uid();
            int type = req.num("type", 1);
            int days = req.num("stop_time", 1);
            int piaoJu = req.num("piao_ju", 0);
            if (type == 1 && req.str("img").isEmpty()) {
                return BackendServer.fail(400, "请上传广告图片");
            }
            if (type == 2 && req.str("dj_url").isEmpty()) {
                return BackendServer.fail(400, "请填写链接地址");
            }
            if (piaoJu != 0 && invoices.first(r -> r.getIntValue("id") == piaoJu && r.getIntValue("user_id") == uid) == null) {
                return BackendServer.fail(404, "发票不存在");
            }
            JSONObject ad = ads.insert(BackendServer.obj("user_id", uid, "clan_id", req.num("clan_id", 0), "type", type,
                    "piao_ju", piaoJu, "stop_time", days, "img", req.str("img"), "dj_url", req.str("dj_url"),
                    "money", req.str("money"), "status", 0, "end_time", "", "create_time", BackendServer.now()));
            String money = req.str("money").isEmpty() ? String.valueOf(adPrice(days)) : req.str("money");
            return BackendServer.ok(s.newOrder(req, 2, money, BackendServer.obj("ad_id", ad.getIntValue("id"))));
        });
        // Paid: the 谱豆 its discount used are spent and the advert is published for its days.
        s.onPaid(2, (req, order) -> {
            JSONObject u = req.user();
            JSONObject ad = ads.get(order.getJSONObject("payload").getIntValue("ad_id"));
            spendDiscount(s, u, adPrice(ad.getIntValue("stop_time")), order, "发布广告使用");
            ad.put("status", 1);
            ad.put("end_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() + ad.getIntValue("stop_time") * 86400000L)));
            return "广告发布成功";
        });
        s.route("/api/advertisement/yiList", req -> {
            req.user();
            int clanId = req.num("clan_id", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject ad : ads.where(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("status") == 1)) {
                out.add(adRow(s, ad, ad.getString("end_time")));
            }
            return BackendServer.ok(out);
        });
        s.route("/api/advertisement/weiList", req -> {
            req.user();
            int clanId = req.num("clan_id", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject ad : ads.where(r -> r.getIntValue("clan_id") == clanId && r.getIntValue("status") == 0)) {
                out.add(adRow(s, ad, ad.getString("stop_time")));
            }
            return BackendServer.ok(s.page(req, out));
        });
        s.route("/api/advertisement/selInfo", req -> {
            JSONObject ad = ownAd(ads, req);
            return BackendServer.ok(BackendServer.obj("id", ad.getIntValue("id"), "dj_url", ad.getString("dj_url"),
                    "stop_time", ad.getIntValue("stop_time"), "type", ad.getIntValue("type"), "img", ad.getString("img")));
        });
        s.route("/api/advertisement/edit", req -> {
            JSONObject ad = ownAd(ads, req);
            String field = req.str("zdname");
            if (!field.equals("dj_url") && !field.equals("img")) {
                return BackendServer.fail(400, "不能修改该项");
            }
            ad.put(field, req.str("content"));
            return BackendServer.ok("修改成功", null);
        });
    }

    private static JSONObject lastCard(BackendServer.Table cards, int uid) {
        List<JSONObject> mine = cards.where(r -> r.getIntValue("user_id") == uid);
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    private static JSONObject ownAd(BackendServer.Table ads, BackendServer.Req req) {
        int uid = req.uid();
        JSONObject ad = ads.get(req.num("id", 0));
        if (ad == null || ad.getIntValue("user_id") != uid) {
            throw new BackendServer.Fail(404, "广告不存在");
        }
        return ad;
    }

    private static JSONObject adRow(BackendServer s, JSONObject ad, String stopTime) {
        JSONObject owner = s.store.users.get(ad.getIntValue("user_id"));
        return BackendServer.obj("id", ad.getIntValue("id"), "avatar", owner == null ? "" : s.avatar(owner),
                "nickname", owner == null ? "" : owner.getString("nickname"), "type", ad.getIntValue("type"),
                "img", ad.getString("img"), "dj_url", ad.getString("dj_url"), "stop_time", stopTime);
    }

    /**
     * Takes from the user (at most their balance) the 谱豆 a discount used that took the full price down to what the
     * order cost (the app's own count is not trusted), and logs them as spent on what.
     */
    static void spendDiscount(BackendServer s, JSONObject u, double full, JSONObject order, String what) {
        int pudou = Math.min(BigDecimal.valueOf(full).subtract(money(order.getString("money"))).max(BigDecimal.ZERO)
                .multiply(BigDecimal.valueOf(PUDOU_PER_YUAN)).intValue(), u.getIntValue("pu_dou"));
        if (pudou > 0) {
            u.put("pu_dou", u.getIntValue("pu_dou") - pudou);
            s.store.table("wallet_log").insert(BackendServer.obj("user_id", u.getIntValue("id"), "content", what + pudou + "谱豆",
                    "money_type", 0, "create_time", BackendServer.now()));
        }
    }

    private static double adPrice(int days) {
        return (double) AD_DAY_PRICE * Math.max(1, days);
    }

    private static BigDecimal money(JSONObject user) {
        return money(user.getString("money"));
    }

    private static BigDecimal money(String text) {
        try {
            return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Two decimals, e.g. "12.50". */
    private static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
