/*
 * Drives the clan manager's screens under Robolectric against the test backend's store. Each test
 * builds an activity with clanId as an extra, acts on its views or dialogs, and uses await
 * wherever the result arrives asynchronously. It then checks the toast, the next started intent,
 * or the rows held in backend.store. PayTask.paidForTests is switched on only inside try/finally,
 * so a timed-out wait cannot leave later tests paying successfully. The rows helper reads the
 * adapter's data size, so list checks count loaded items rather than laid-out views.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The more-settings hub, how people join, chat rooms (rename, buy) and the clan income. */
public class ClanAdminSettingsTest extends ClanAdminBase {

    /**
     * Builds the intent for QiTaSheZhiActivity; qy picks the edition ("个人" or "企业" below) while
     * zid always carries clanId, so both editions open the same clan.
     */
    private Intent more(String qy) {
        return new Intent(RuntimeEnvironment.getApplication(), QiTaSheZhiActivity.class).putExtra("qy", qy).putExtra("zid", clanId);
    }

    /**
     * Counts the adapter's data items rather than child views, so it works before the RecyclerView
     * is laid out; the cast means the list must use a BaseQuickAdapter.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void moreSettingsShowRowsByEditionAndOpenThem() throws Exception {
        // The "个人" edition hides qt_srzd but shows qt_sjqyb, which passes the avtor extra on to
        // the next screen under the key avtors.
        QiTaSheZhiActivity personal = Robolectric.buildActivity(QiTaSheZhiActivity.class, more("个人").putExtra("avtor", "a.png")).setup().get();
        assertEquals(View.GONE, personal.findViewById(R.id.qt_srzd).getVisibility());
        click(personal, R.id.qt_sjqyb);
        assertEquals("a.png", shadowOf(personal).getNextStartedActivity().getStringExtra("avtors"));
        // The "企业" edition is the reverse: qt_sjqyb is hidden, while qt_srzd and qt_jinqunmoney
        // both hand the clan id on, under zqid and zid respectively.
        QiTaSheZhiActivity firm = Robolectric.buildActivity(QiTaSheZhiActivity.class, more("企业")).setup().get();
        assertEquals(View.GONE, firm.findViewById(R.id.qt_sjqyb).getVisibility());
        click(firm, R.id.qt_srzd);
        assertEquals(clanId, shadowOf(firm).getNextStartedActivity().getIntExtra("zqid", 0));
        click(firm, R.id.qt_jinqunmoney);
        assertEquals(clanId, shadowOf(firm).getNextStartedActivity().getIntExtra("zid", 0));
        // qt_ychy starts no screen and only shows the not-yet-available toast.
        click(firm, R.id.qt_ychy);
        assertEquals("暂未开通", toast());
    }

    /**
     * Builds a fresh screen for each case, because every successful save finishes the activity.
     */
    private AddGroupWayActivity joinWay() {
        return Robolectric.buildActivity(AddGroupWayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddGroupWayActivity.class).putExtra("zid", clanId)).setup().get();
    }

    @Test
    public void joinWaySetToPaidClosedOrFree() throws Exception {
        AddGroupWayActivity a = joinWay();
        ((RadioButton) a.findViewById(R.id.fufeipop)).setChecked(true);
        ((EditText) a.findViewById(R.id.fufeije)).setText("20");
        // Paid joining stores ru_status 2 and keeps the typed amount as text, "20".
        click(a, R.id.tv_common_save);
        await(a::isFinishing);
        assertEquals(2, clan.getIntValue("ru_status"));
        assertEquals("20", clan.getString("ru_money"));

        // A paid amount of 0 is not stored as "0": the saved ru_money becomes "1".
        AddGroupWayActivity zero = joinWay();
        ((RadioButton) zero.findViewById(R.id.fufeipop)).setChecked(true);
        ((EditText) zero.findViewById(R.id.fufeije)).setText("0");
        click(zero, R.id.tv_common_save);
        await(zero::isFinishing);
        assertEquals("1", clan.getString("ru_money"));

        // Refusing everyone stores ru_status 1 and resets ru_money to "0", even though a paid
        // amount was stored just before.
        AddGroupWayActivity closed = joinWay();
        ((RadioButton) closed.findViewById(R.id.jjallpop)).setChecked(true);
        click(closed, R.id.tv_common_save);
        await(closed::isFinishing);
        assertEquals("设置拒绝所有人进群", toast());
        assertEquals(1, clan.getIntValue("ru_status"));
        assertEquals("0", clan.getString("ru_money"));

        // Once the clan has another manager, the setting is refused and the screen stays.
        clan.put("user_id", user("新族长").getIntValue("id"));
        AddGroupWayActivity refused = joinWay();
        ((RadioButton) refused.findViewById(R.id.jjallpop)).setChecked(true);
        click(refused, R.id.tv_common_save);
        // The refusal arrives asynchronously, so the toast is awaited; isFinishing staying false
        // shows the screen was kept open.
        await(() -> "无权管理该宗亲".equals(toast()));
        assertFalse(refused.isFinishing());
    }

    private LiaoTianShiXuanZeActivity rooms() {
        return Robolectric.buildActivity(LiaoTianShiXuanZeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiaoTianShiXuanZeActivity.class).putExtra("zid", clanId)).setup().get();
    }

    @Test
    public void chatRoomsListedAndRenamed() throws Exception {
        // The returned row is read again after the rename, so the final check sees the backend's
        // update through this object.
        JSONObject room = backend.store.table("rooms").insert(obj("clan_id", clanId, "name", "王氏聊天室"));
        LiaoTianShiXuanZeActivity a = rooms();
        RecyclerView list = a.findViewById(R.id.ltsrv_chat_room);
        await(() -> rows(list) == 1);
        // Tapping the room opens a rename dialog; idling the main looper lets the dialog show
        // before the latest dialog is fetched.
        tap(list, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        firstField(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("议事厅");
        tapInDialog("确定");
        await(() -> "修改成功".equals(toast()));
        assertEquals("议事厅", room.getString("name"));
    }

    @Test
    public void buyChatRoomAddsItOnlyWhenPaid() throws Exception {
        // Adding a room first toasts the price and offers a payment choice; with paidForTests off,
        // Alipay ends in cancel or failure and no room row is created.
        LiaoTianShiXuanZeActivity a = rooms();
        click(a, R.id.mylts_add);
        assertEquals("998元一个", toast());
        tapInDialog("支付宝支付");
        await(() -> "支付取消".equals(toast()) || "支付失败".equals(toast()));
        assertTrue(backend.store.table("rooms").rows.isEmpty());

        // Reset in finally, so later tests see unpaid payments even if this wait times out.
        PayTask.paidForTests = true;
        try {
            click(a, R.id.mylts_add);
            tapInDialog("支付宝支付");
            await(() -> "增加成功".equals(toast()));
        } finally {
            PayTask.paidForTests = false;
        }
        // After the paid attempt the clan has exactly one room, and the second stored order
        // carries the price formatted as "998.00".
        assertEquals(1, backend.store.table("rooms").count(r -> r.getIntValue("clan_id") == clanId));
        assertEquals("998.00", backend.store.orders.rows.get(1).getString("money"));
    }

    /**
     * Waits until shourutx_kt shows the available 100.00元, so callers act only after the balance
     * has loaded into the dialog.
     */
    private Dialog withdrawDialog(ShouRuListActivity a) throws Exception {
        click(a, R.id.shouru_tixian);
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> ((TextView) dialog.findViewById(R.id.shourutx_kt)).getText().toString().equals("100.00元"));
        return dialog;
    }

    /**
     * Types the amount and presses shourutx_tx through performClick.
     */
    private static void withdraw(Dialog dialog, String amount) {
        ((EditText) dialog.findViewById(R.id.shourtx_money)).setText(amount);
        dialog.findViewById(R.id.shourutx_tx).performClick();
    }

    @Test
    public void incomeOfTheMonthAndWithdrawal() throws Exception {
        // Sets up the bank card that the dialog later shows as 中国工商银行(2222);
        // withdrawalChecksAmountAndCard skips this step and is refused for lack of a card.
        card();
        ShouRuListActivity a = Robolectric.buildActivity(ShouRuListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShouRuListActivity.class).putExtra("zqid", clanId)).setup().get();
        await(() -> text(a, R.id.shouru_yumoney).equals("100.00"));
        Dialog dialog = withdrawDialog(a);
        assertEquals("中国工商银行(2222)", ((TextView) dialog.findViewById(R.id.shourudz_yhk)).getText().toString());
        // Withdrawing 40 of 100 closes the dialog and appends a clan_money_log row at index 1 with
        // c_type 1 and money "40.00", two decimals.
        withdraw(dialog, "40");
        await(() -> "已提交您的提现申请".equals(toast()));
        assertTrue(!dialog.isShowing());
        JSONObject out = backend.store.table("clan_money_log").rows.get(1);
        assertEquals(1, out.getIntValue("c_type"));
        assertEquals("40.00", out.getString("money"));
        // A new activity instance reloads the balance: 100.00 - 40.00 = 60.00.
        ShouRuListActivity again = Robolectric.buildActivity(ShouRuListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShouRuListActivity.class).putExtra("zqid", clanId)).setup().get();
        await(() -> text(again, R.id.shouru_yumoney).equals("60.00"));
    }

    @Test
    public void incomeListLoadsItsSecondPageOnce() throws Exception {
        // These ten rows join the one already in the log, 11 in all, so the first page shows 10
        // rows and load-more adds exactly one.
        for (int i = 0; i < 10; i++) {
            backend.store.table("clan_money_log").insert(obj("clan_id", clanId, "content", "捐款" + i, "money", "1.00", "c_type", 0,
                    "create_time", BackendServer.now()));
        }
        ShouRuListActivity a = Robolectric.buildActivity(ShouRuListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShouRuListActivity.class).putExtra("zqid", clanId)).setup().get();
        RecyclerView list = a.findViewById(R.id.shouru_recy);
        await(() -> rows(list) == 10);
        ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        await(() -> rows(list) == 11);
        // The sleep plus idle gives a duplicate page request time to land; a count still at 11
        // shows the second page was appended only once.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, rows(list));
        // Picking a month starts again at its first page.
        click(a, R.id.shouru_time);
        // Confirming the month picker reloads from the first page, back to 10 rows.
        tapInDialog("确定");
        await(() -> rows(list) == 10);
    }

    @Test
    public void doubleTapOnWithdrawPostsOneWithdrawal() throws Exception {
        card();
        ShouRuListActivity a = Robolectric.buildActivity(ShouRuListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShouRuListActivity.class).putExtra("zqid", clanId)).setup().get();
        Dialog dialog = withdrawDialog(a);
        ((EditText) dialog.findViewById(R.id.shourtx_money)).setText("40");
        // Two touches in a row on the withdraw button.
        touch(dialog.findViewById(R.id.shourutx_tx));
        touch(dialog.findViewById(R.id.shourutx_tx));
        await(() -> "已提交您的提现申请".equals(toast()));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Only one withdrawal may be logged: the initial row plus one gives 2, and the reloaded
        // balance shows a single 40 deducted.
        assertEquals(2, backend.store.table("clan_money_log").count(r -> true));
        ShouRuListActivity again = Robolectric.buildActivity(ShouRuListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShouRuListActivity.class).putExtra("zqid", clanId)).setup().get();
        await(() -> text(again, R.id.shouru_yumoney).equals("60.00"));
    }

    @Test
    public void withdrawalChecksAmountAndCard() throws Exception {
        ShouRuListActivity a = Robolectric.buildActivity(ShouRuListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShouRuListActivity.class).putExtra("zqid", clanId)).setup().get();
        // The toasts are read right after each press without await, so these checks run on the
        // spot, in this order: empty amount, more than the 100.00 balance, zero, then no bank
        // card.
        Dialog dialog = withdrawDialog(a);
        withdraw(dialog, "");
        assertEquals("请填写金额", toast());
        withdraw(dialog, "150");
        assertEquals("提现金额不能大于钱包金额", toast());
        withdraw(dialog, "0");
        assertEquals("请勿乱填", toast());
        withdraw(dialog, "50");
        assertEquals("请先选择银行卡", toast());
        // The log still holds only its initial row, so no rejected attempt posted a withdrawal.
        assertEquals(1, backend.store.table("clan_money_log").count(r -> true));
    }
}
