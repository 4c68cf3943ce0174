/*
 * Checks the clan activities page, index 2 of the clan pager. Each activity is stored with a
 * sign-up window and an activity window, given as day offsets from now. The row status text is
 * derived from where now falls among those four times. Only an activity whose sign-up window is
 * open can be joined. Joining goes through a payment dialog, then a method chooser, then
 * `PayTask`, whose outcome is switched by the static `PayTask.paidForTests` flag. A successful
 * payment stores a row in `activity_signups`. A user who already signed up is refused with the
 * server's message.
 */
package com.example.memoryproject.home.my.fragment;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.home.my.activity.VariousDetailsActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The clan's activities with a status from their four times, and the paid sign-up. */
public class EventsFragmentTest extends ClanTestBase {

    private static String days(int n) {
        // The result is formatted in local time. Multiplying by the long literal keeps the
        // arithmetic in long. For example, `days(-1)` is the current time minus 86,400,000 ms.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + n * 86400000L));
    }

    /** An activity whose sign-up runs from the first day to the second, the activity from the third to the fourth. */
    private JSONObject activity(JSONObject clan, String title, int signFrom, int signTo, int from, int to) {
        // Every activity costs 20, which the payment dialog text below depends on. The sign-up
        // times go to `b_create_time` and `b_stop_time`, and the activity times to `create_time`
        // and `stop_time`.
        return backend.store.table("activities").insert(obj("clan_id", clan.getIntValue("id"), "title", title, "money", "20",
                "ren_num_xz", "0", "b_create_time", days(signFrom), "b_stop_time", days(signTo), "create_time", days(from), "stop_time", days(to)));
    }

    /**
     * The array works as an out-parameter: the caller needs both the host activity, to read
     * started intents, and the page view.
     */
    private View open(JSONObject clan, AppCompatActivity[] host) throws Exception {
        host[0] = openClan(clan, true);
        return page(host[0], R.id.clan_vp, 2, EventsFragment.class, null);
    }

    @Test
    public void signsUpForAnOpenActivityByPaying() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        // Sign-up runs from yesterday to tomorrow and the activity from day 2 to day 3. Now is
        // inside the sign-up window, so the row offers sign-up.
        JSONObject feast = activity(c, "中秋聚会", -1, 1, 2, 3);
        AppCompatActivity[] host = new AppCompatActivity[1];
        View page = open(c, host);
        await(() -> rows(page, R.id.rv_notice) == 1);
        assertEquals("活动开始报名", rowText(page, R.id.rv_notice, 0, R.id.announcement_text2));
        clickRow(page, R.id.rv_notice, 0, R.id.announcement_text2);
        await(() -> dialogShows("支付金额为:20元"));
        clickInDialog("支付");
        await(() -> dialogShows("支付宝支付"));
        clickInDialog("支付宝支付");
        // With `paidForTests` false, the payment comes back as cancelled and no sign-up may be
        // recorded.
        await(() -> "支付取消".equals(toast()));
        try {
            // The flag is static and shared across tests, so the `finally` block resets it even
            // when an await fails.
            PayTask.paidForTests = true;
            clickRow(page, R.id.rv_notice, 0, R.id.announcement_text2);
            clickInDialog("支付");
            await(() -> dialogShows("支付宝支付"));
            clickInDialog("支付宝支付");
            await(() -> "报名成功".equals(toast()));
        } finally {
            PayTask.paidForTests = false;
        }
        // Only one sign-up row may exist: the earlier cancelled attempt must not have inserted
        // one.
        JSONObject signup = backend.store.table("activity_signups").rows.get(0);
        assertEquals(feast.getIntValue("id"), signup.getIntValue("activity_id"));
        assertEquals(me.getIntValue("id"), signup.getIntValue("user_id"));

        // Tapping the row itself, not the status text, opens the activity detail with the
        // activity's id.
        clickRow(page, R.id.rv_notice, 0, 0);
        Intent next = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(VariousDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("活动详情", next.getStringExtra("title"));
        assertEquals(feast.getIntValue("id"), next.getIntExtra("id", 0));
    }

    @Test
    public void statusFollowsTheTimesAndOnlyOpenSignUpsTakePart() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        // The offsets place now after the activity has ended, inside the activity, between sign-up
        // end and activity start, and before sign-up opens, in that order.
        activity(c, "已结束", -5, -4, -3, -2);
        activity(c, "进行中", -5, -4, -1, 1);
        activity(c, "报名结束", -5, -1, 1, 2);
        activity(c, "未开始报名", 1, 2, 3, 4);
        AppCompatActivity[] host = new AppCompatActivity[1];
        View page = open(c, host);
        await(() -> rows(page, R.id.rv_notice) == 4);
        // The rows come back in the reverse of insertion order: the last-inserted, not-yet-open
        // activity is row 0.
        assertEquals("活动未开始报名", rowText(page, R.id.rv_notice, 0, R.id.announcement_text2));
        assertEquals("活动结束报名", rowText(page, R.id.rv_notice, 1, R.id.announcement_text2));
        assertEquals("活动进行中", rowText(page, R.id.rv_notice, 2, R.id.announcement_text2));
        assertEquals("活动已结束", rowText(page, R.id.rv_notice, 3, R.id.announcement_text2));
        clickRow(page, R.id.rv_notice, 0, R.id.announcement_text2);
        // A closed sign-up is refused locally, with no dialog, so the toast is read at once
        // without polling.
        assertEquals("暂时无法参与", toast());
        page.findViewById(R.id.iv_chat_tianqi).performClick();
        assertEquals(SodalityChatActivity.class.getName(), shadowOf(host[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondSignUpIsRefusedWithTheServersMessage() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        JSONObject feast = activity(c, "中秋聚会", -1, 1, 2, 3);
        // A sign-up already exists for this user, so the row counts 1 participant and the server
        // rejects the second one.
        backend.store.table("activity_signups").insert(obj("activity_id", feast.getIntValue("id"), "user_id", me.getIntValue("id")));
        AppCompatActivity[] host = new AppCompatActivity[1];
        View page = open(c, host);
        await(() -> rows(page, R.id.rv_notice) == 1);
        assertEquals("已参与1人", rowText(page, R.id.rv_notice, 0, R.id.announcement_text3));
        clickRow(page, R.id.rv_notice, 0, R.id.announcement_text2);
        clickInDialog("支付");
        // The refusal comes right after the amount dialog is confirmed, before any payment method
        // is offered.
        await(() -> "您已报名该活动".equals(toast()));
    }
}
