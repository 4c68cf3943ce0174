/*
 * Tests choosing a clan type and creating a personal clan with the in-memory backend. The form
 * needs three pictures and five text fields. It offers a 谱豆 discount chosen in a dialog and pays
 * through PayTask, whose static paidForTests flag decides whether payment succeeds. Only a paid
 * order creates the clan, its member row and a room, and only then are the spent 谱豆 taken. A
 * refused bean choice keeps the full fee and takes no beans, while a missing field or a taken name
 * stops before any order.
 */
package com.example.memoryproject.home.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Choosing the clan type (and its notice); creating a personal clan (pictures, 谱豆 discount, fee paid, only the 谱豆 the discount used taken). */
public class PersonalAuthenticationActivityTest extends ClanTestBase {

    /**
     * Fills every text field. Only the clan name varies between tests.
     */
    private void fill(Activity a, String clanName) {
        ((EditText) a.findViewById(R.id.et_user_name)).setText("王小明");
        ((EditText) a.findViewById(R.id.et_user_id_card)).setText("110101199001011234");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800001234");
        ((EditText) a.findViewById(R.id.et_clan_name)).setText(clanName);
        ((EditText) a.findViewById(R.id.et_email)).setText("wang@example.org");
    }

    @Test
    public void clanTypeChoiceOpensTheForm() throws Exception {
        signIn();
        Activity a = Robolectric.buildActivity(CreateClanActivity.class).setup().get();
        // Save shows the type notice dialog. The main looper is idled so the dialog settles before
        // a type row is tapped.
        a.findViewById(R.id.tv_common_save).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // cc_line opens the personal form and finishes this screen. cc_line1, tapped on a fresh
        // instance, opens the enterprise form.
        a.findViewById(R.id.cc_line).performClick();
        assertEquals(PersonalAuthenticationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Activity b = Robolectric.buildActivity(CreateClanActivity.class).setup().get();
        b.findViewById(R.id.cc_line1).performClick();
        assertEquals(EnterpriseAuthenticationActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createsAPersonalClanWhenTheDiscountedFeeIsPaid() throws Exception {
        // The balance is put on the user object signIn returned, the same object the later
        // assertions read.
        signIn().put("pu_dou", 10000);
        Activity a = Robolectric.buildActivity(PersonalAuthenticationActivity.class).setup().get();
        // Three pictures are picked in order, avatar, ID front and ID back, which is why upload
        // rows 0 and 2 match avatar and user_img_verso.
        pick(a, R.id.user_head_icon);
        pick(a, R.id.iv_id_card_before);
        pick(a, R.id.iv_id_card_after);
        fill(a, "王氏宗亲会");
        a.findViewById(R.id.rl_click_one).performClick();
        // 10000 谱豆 take 1000.00 off the 2000 fee (10 谱豆 per unit), so the total reads 1000.0.
        clickInDialog("10000谱豆");
        await(() -> "合计：1000.0元".equals(((TextView) a.findViewById(R.id.tv_total_price)).getText().toString()));
        assertEquals("已减免1000.00元", toast());
        a.findViewById(R.id.tv_submit_pay).performClick();
        await(() -> dialogShows("支付宝支付"));
        // With paidForTests still false the payment is cancelled and no clan is created.
        clickInDialog("支付宝支付");
        await(() -> "支付取消".equals(toast()));
        assertEquals(0, backend.store.table("clans").rows.size());
        // The flag is static, so finally resets it even when a wait fails.
        try {
            PayTask.paidForTests = true;
            // Paying again from the same dialog succeeds this time.
            clickInDialog("支付宝支付");
            await(() -> "宗亲会创建成功".equals(toast()));
        } finally {
            PayTask.paidForTests = false;
        }
        assertTrue(a.isFinishing());
        JSONObject clan = backend.store.table("clans").rows.get(0);
        assertEquals("王氏宗亲会", clan.getString("clan_name"));
        assertEquals(0, clan.getIntValue("clan_type"));
        assertEquals(me.getIntValue("id"), clan.getIntValue("user_id"));
        assertEquals("王", clan.getString("surname"));
        assertEquals(backend.store.uploads.rows.get(0).getString("path"), clan.getString("avatar"));
        assertEquals(backend.store.uploads.rows.get(2).getString("path"), clan.getString("user_img_verso"));
        // The order holds the discounted 1000, and all 10000 beans are gone.
        assertEquals(1000, backend.store.orders.rows.get(0).getDoubleValue("money"), 0);
        assertEquals(0, me.getIntValue("pu_dou"));
        // The creator becomes an active member, and one room is created.
        assertEquals(1, backend.store.table("clan_members").count(r -> r.getIntValue("user_id") == me.getIntValue("id") && r.getIntValue("status") == 1));
        assertEquals(1, backend.store.table("rooms").rows.size());
    }

    @Test
    public void afterARefusedBeanPickTheFullFeeTakesNoBeans() throws Exception {
        signIn().put("pu_dou", 12000);
        Activity a = Robolectric.buildActivity(PersonalAuthenticationActivity.class).setup().get();
        pick(a, R.id.user_head_icon);
        pick(a, R.id.iv_id_card_before);
        pick(a, R.id.iv_id_card_after);
        fill(a, "王氏宗亲会");
        a.findViewById(R.id.rl_click_one).performClick();
        // 15000 is more than the 12000 held, so the discount is refused.
        clickInDialog("15000谱豆");
        await(() -> "谱豆不足".equals(toast()));
        PayTask.paidForTests = true;
        a.findViewById(R.id.tv_submit_pay).performClick();
        await(() -> dialogShows("支付宝支付"));
        clickInDialog("支付宝支付");
        await(() -> "宗亲会创建成功".equals(toast()));
        // The order is the full 2000 and the balance stays 12000, so the refused choice left no
        // discount behind.
        assertEquals(2000, backend.store.orders.rows.get(0).getDoubleValue("money"), 0);
        assertEquals(12000, me.getIntValue("pu_dou"));
    }

    @Test
    public void incompleteFormOrTooFewBeansOrATakenNameAreRefused() throws Exception {
        signIn();
        clan("王氏宗亲会", 0, user("会长"));
        Activity a = Robolectric.buildActivity(PersonalAuthenticationActivity.class).setup().get();
        fill(a, "王氏宗亲会");
        // No pictures have been picked yet, so submit stops at the completeness check.
        a.findViewById(R.id.tv_submit_pay).performClick();
        assertEquals("信息未输入完整哦！", toast());

        a.findViewById(R.id.rl_click_one).performClick();
        // The refused choice leaves the total at the undiscounted 2000.
        clickInDialog("5000谱豆");
        await(() -> "谱豆不足".equals(toast()));
        assertEquals("合计：2000元", ((TextView) a.findViewById(R.id.tv_total_price)).getText().toString());

        pick(a, R.id.user_head_icon);
        pick(a, R.id.iv_id_card_before);
        pick(a, R.id.iv_id_card_after);
        a.findViewById(R.id.tv_submit_pay).performClick();
        // With pictures the form passes, but the existing clan with that name, led by another
        // user, blocks creation before any order is written.
        await(() -> "该宗亲会名称已存在".equals(toast()));
        assertEquals(0, backend.store.orders.rows.size());
    }
}
