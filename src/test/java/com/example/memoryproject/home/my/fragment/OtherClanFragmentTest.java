/*
 * Tests the lineage screen's list of other clans, opened for the surname 王, through Robolectric
 * against the in-process backend store. The list shows only clans of that surname, a search
 * narrows it, and the join button's outcome depends on the clan's settings and on my existing
 * membership. Each test seeds rows with the ClanTestBase helpers before open() builds the
 * activity. It then waits on the list and on toasts, and finally reads the clan_members and orders
 * tables the app wrote. The paid test sets the static PayTask.paidForTests flag and must reset it.
 */
package com.example.memoryproject.home.my.fragment;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.home.my.activity.LineageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Clans of my surname with search, applying to join (free, closed, paid). */
public class OtherClanFragmentTest extends ClanTestBase {

    /**
     * Builds and fully sets up a fresh LineageActivity whose surname extra is 王, so every clan row
     * seeded before this call is visible to the screen's first load.
     */
    private Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineageActivity.class).putExtra("surname", "王");
        return Robolectric.buildActivity(LineageActivity.class, intent).setup().get();
    }

    @Test
    public void listsClansOfMySurnameAndAppliesToJoin() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, user("会长"));
        // A clan of another surname, inserted directly, is the row that the await below proves is
        // left out.
        backend.store.table("clans").insert(obj("clan_name", "李氏宗亲会", "surname", "李", "status", 1));
        Activity a = open();
        // Exactly one row: the 李 clan is filtered out, and only the 王 clan remains.
        await(() -> rows(a, R.id.other_rv) == 1);
        await(() -> texts(a).contains("王氏宗亲会|") && texts(a).contains("申请加入|"));
        // Clicking the tv_lineage_look view of row 0 sends the application; the row's label then
        // changes to 申请中.
        clickRow(a, R.id.other_rv, 0, R.id.tv_lineage_look);
        await(() -> "申请已提交，等待审批".equals(toast()));
        assertTrue(texts(a).contains("申请中|"));
        // The new membership row for me has status 0, the same status that the closed-clans test
        // seeds for a pending application.
        assertEquals(0, backend.store.table("clan_members").first(r -> r.getIntValue("user_id") == me.getIntValue("id")).getIntValue("status"));
        // The same row points at the clan the row showed, not the 李 clan.
        assertEquals(c.getIntValue("id"), backend.store.table("clan_members").first(r -> r.getIntValue("user_id") == me.getIntValue("id")).getIntValue("clan_id"));
    }

    @Test
    public void searchFiltersByNameOrNumber() throws Exception {
        signIn();
        JSONObject boss = user("会长");
        clan("王氏北京宗亲会", 0, boss);
        clan("王氏上海宗亲会", 0, boss);
        Activity a = open();
        await(() -> rows(a, R.id.other_rv) == 2);
        EditText search = a.findViewById(R.id.et_select);
        search.setText("上海");
        pressKeyboardAction(search);
        await(() -> rows(a, R.id.other_rv) == 1 && texts(a).contains("王氏上海宗亲会|"));
    }

    @Test
    public void closedOrPendingClansTakeNoApplication() throws Exception {
        signIn();
        JSONObject boss = user("会长");
        JSONObject closed = clan("王氏闭门宗亲会", 0, boss);
        // The flag is set on the object clan() returned, before open(), so the screen's first load
        // sees it.
        closed.put("ru_status", 1);
        // Seeds me as a status-0 member of a second clan, so that clan's row already reads 申请中
        // when the screen opens.
        member(clan("王氏旧宗亲会", 0, boss), me, 0);
        Activity a = open();
        await(() -> rows(a, R.id.other_rv) == 2);
        assertEquals("申请中", rowText(a, R.id.other_rv, 1, R.id.tv_lineage_look));
        clickRow(a, R.id.other_rv, 0, R.id.tv_lineage_look);
        await(() -> "拒绝任何人加入".equals(toast()));
        clickRow(a, R.id.other_rv, 1, R.id.tv_lineage_look);
        await(() -> "等待审批中".equals(toast()));
        // Neither click adds a row; only the seeded membership exists for me.
        assertEquals(1, backend.store.table("clan_members").count(r -> r.getIntValue("user_id") == me.getIntValue("id")));
    }

    @Test
    public void paidEnterpriseClanTakesTheFeeFirst() throws Exception {
        signIn();
        // The second argument is 1 here, while the free tests pass 0; ru_status 2 and ru_money
        // then make the row show a fee instead of a join label.
        JSONObject c = clan("王氏集团宗亲会", 1, user("会长"));
        c.put("ru_status", 2);
        c.put("ru_money", "88");
        Activity a = open();
        await(() -> texts(a).contains("￥88|"));
        // Tapping the fee opens a dialog that offers the payment methods by their label text.
        clickRow(a, R.id.other_rv, 0, R.id.tv_money);
        await(() -> dialogShows("微信支付"));
        clickInDialog("微信支付");
        // WeChat fails with this toast in the test environment, so no order or membership follows.
        await(() -> "请先安装微信".equals(toast()));
        clickRow(a, R.id.other_rv, 0, R.id.tv_money);
        await(() -> dialogShows("支付宝支付"));
        clickInDialog("支付宝支付");
        // Without the test flag, the Alipay path ends as cancelled.
        await(() -> "支付取消".equals(toast()));
        // The whole table still holds exactly one row after both aborted payments.
        assertEquals(1, backend.store.table("clan_members").count(r -> true));
        try {
            // With the flag set, the same Alipay path ends in the success toast instead of the
            // cancel one above.
            PayTask.paidForTests = true;
            clickRow(a, R.id.other_rv, 0, R.id.tv_money);
            await(() -> dialogShows("支付宝支付"));
            clickInDialog("支付宝支付");
            await(() -> "支付成功，等待审批".equals(toast()));
        } finally {
            // Reset in finally because the static flag would otherwise outlive this test and turn
            // later payments into successes.
            PayTask.paidForTests = false;
        }
        assertTrue(texts(a).contains("申请中|"));
        assertEquals(0, backend.store.table("clan_members").first(r -> r.getIntValue("user_id") == me.getIntValue("id")).getIntValue("status"));
        // The order's money is the ru_money string given to the clan, so the fee shown and the fee
        // charged come from the same field.
        assertEquals("88", backend.store.orders.rows.get(0).getString("money"));
    }
}
