// Part of the backend stand-in (BackendServer): the paths of start-up, sign-in, home shell, settings and help.
package backend;

import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(BackendServer s) {
        // Account and security: the caller's nickname and mobile number.
        s.route("/api/user/selNamephone", req -> {
            JSONObject u = req.user();
            return ok(obj("nickname", u.getString("nickname"), "mobile", u.getString("mobile")));
        });
        // Feedback: the text and the uploaded pictures (a JSON array of relative paths, null for a
        // picture whose upload had not finished) are kept in the feedback table.
        s.route("/api/feedback/addFeedback", req -> {
            int uid = req.uid();
            s.store.table("feedback").insert(obj("user_id", uid, "content", req.str("content"),
                    "imgs", JSON.parseArray(req.str("imgs").isEmpty() ? "[]" : req.str("imgs")), "create_time", now()));
            int count = s.store.table("feedback").count(r -> r.getIntValue("user_id") == uid);
            return ok("提交成功", "感谢您的第" + count + "条反馈");
        });
    }
}
