/*
 * Tests EditDataActivity, the form for the signed-in user's record in the genealogy table. With no
 * record, the surname field is editable and bianji_xiugai is hidden. A stored record fills the
 * form, locks the surname, and shows that button, which changes the surname only after payment.
 * The privacy level is chosen on PrivacyActivity, started for a result; the test builds that
 * activity itself and returns its result with receiveResult. unpaid clears PayTask.paidForTests
 * after every test.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** My genealogy data (first entry, the privacy fee, later editing) and the paid change of surname. */
public class EditDataActivityTest extends MineTest {

    /**
     * Runs even when a test fails midway, so a paid state never leaks into the next test.
     */
    @After
    public void unpaid() {
        PayTask.paidForTests = false;
    }

    private static String text(EditDataActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Stores a complete record with pai_hang 2, sex 2, jie_hun 1, privacy 2 and fee "0", and
     * returns the row so later tests can check it after saving.
     */
    private JSONObject record(int userId) {
        return backend.store.table("genealogy").insert(obj("user_id", userId, "xing", "林", "uname", "小满", "zi_bei", "世",
                "shengri", "1990-05-01", "sex", 2, "jie_hun", 1, "ji_guan", "福建泉州", "phone", "13800000000",
                "nhom", "泉州市", "content", "家中长女", "pai_hang", 2, "privacy", 2, "privacy_money", "0"));
    }

    @Test
    public void firstProfileWithPrivacyFeeIsSavedAndUnlocksTheGenogram() throws Exception {
        JSONObject me = signIn("林小满");
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        // With no record, nothing fills the form for the test to await, so it settles instead.
        settle();
        assertTrue(screen.findViewById(R.id.et_first_name).isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.bianji_xiugai).getVisibility());

        ((EditText) screen.findViewById(R.id.et_first_name)).setText("林");
        ((EditText) screen.findViewById(R.id.et_second_name)).setText("小满");
        ((EditText) screen.findViewById(R.id.et_zibei)).setText("世");
        ((EditText) screen.findViewById(R.id.et_jiguan)).setText("福建泉州");
        ((EditText) screen.findViewById(R.id.et_address)).setText("泉州市");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000000");
        // Two taps on iv_add_order lead to pai_hang 3 in the saved row.
        click(screen.findViewById(R.id.iv_add_order));
        click(screen.findViewById(R.id.iv_add_order));
        // Sex and marriage are picked from dialogs: 女 is saved as sex 2 and 未婚 as jie_hun 2.
        click(screen.findViewById(R.id.tv_sex));
        tapInDialog("女");
        click(screen.findViewById(R.id.tv_hunyin));
        tapInDialog("未婚");

        // Picking rl_first_wrap with a fee of 5 saves privacy 1 and privacy_money "5".
        click(screen.findViewById(R.id.tv_privacy));
        ShadowActivity.IntentForResult privacyIntent = shadowOf(screen).getNextStartedActivityForResult();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent.intent).setup().get();
        ((EditText) privacy.findViewById(R.id.et_money)).setText("5");
        click(privacy.findViewById(R.id.rl_first_wrap));
        click(privacy.findViewById(R.id.tv_common_save));
        assertTrue(privacy.isFinishing());
        // Hands PrivacyActivity's result code and intent back to the form.
        shadowOf(screen).receiveResult(privacyIntent.intent, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());

        click(screen.findViewById(R.id.info_save));
        await(screen::isFinishing);
        JSONObject g = backend.store.table("genealogy").rows.get(0);
        // Expected values in field order: xing, uname, zi_bei, pai_hang, sex, jie_hun, ji_guan,
        // privacy, privacy_money.
        assertEquals("林|小满|世|3|2|2|福建泉州|1|5", String.join("|", g.getString("xing"), g.getString("uname"),
                g.getString("zi_bei"), g.getString("pai_hang"), g.getString("sex"), g.getString("jie_hun"),
                g.getString("ji_guan"), g.getString("privacy"), g.getString("privacy_money")));
        // Saving the first record also sets the user's status to 1 and copies the surname onto the
        // user row.
        assertEquals(1, me.getIntValue("status"));
        assertEquals("林", me.getString("xing"));
    }

    @Test
    public void storedProfileFillsTheFormWithASurnameOnlyThePaidChangeAlters() throws Exception {
        record(signIn("林小满").getIntValue("id"));
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        await(() -> text(screen, R.id.et_first_name).equals("林"));
        assertFalse(screen.findViewById(R.id.et_first_name).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bianji_xiugai).getVisibility());
        // Stored codes come back as text: sex 2 shows 女, jie_hun 1 shows 已婚, and pai_hang 2 shows
        // "2".
        assertEquals("小满|世|2|1990-05-01|女|已婚|13800000000|福建泉州|泉州市|家中长女",
                String.join("|", text(screen, R.id.et_second_name), text(screen, R.id.et_zibei), text(screen, R.id.tv_order),
                        text(screen, R.id.date1), text(screen, R.id.tv_sex1), text(screen, R.id.tv_hunyin1),
                        text(screen, R.id.et_phone), text(screen, R.id.et_jiguan), text(screen, R.id.et_address),
                        text(screen, R.id.info_description)));
    }

    @Test
    public void thirdPrivacyOptionIsSavedAsItsOwnLevel() throws Exception {
        JSONObject g = record(signIn("林小满").getIntValue("id"));
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        await(() -> text(screen, R.id.et_first_name).equals("林"));
        click(screen.findViewById(R.id.tv_privacy));
        ShadowActivity.IntentForResult privacyIntent = shadowOf(screen).getNextStartedActivityForResult();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent.intent).setup().get();
        // rl_third_wrap saves privacy 3 and leaves privacy_money at "0", with no fee entered.
        click(privacy.findViewById(R.id.rl_third_wrap));
        click(privacy.findViewById(R.id.tv_common_save));
        shadowOf(screen).receiveResult(privacyIntent.intent, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        click(screen.findViewById(R.id.info_save));
        await(screen::isFinishing);
        assertEquals(3, g.getIntValue("privacy"));
        assertEquals("0", g.getString("privacy_money"));
    }

    @Test
    public void surnameChangeIsPaidThenApplied() throws Exception {
        JSONObject me = signIn("林小满");
        JSONObject g = record(me.getIntValue("id"));
        EditDataActivity screen = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        await(() -> text(screen, R.id.et_first_name).equals("林"));

        // The first tap only warns with a toast and asks for the new surname; an empty answer is
        // rejected.
        click(screen.findViewById(R.id.bianji_xiugai));
        assertEquals("请慎重考虑", toast());
        inputInDialog("");
        await(() -> "请输入您的姓氏".equals(toast()));

        // Unpaid: Alipay answers cancelled and nothing changes.
        click(screen.findViewById(R.id.bianji_xiugai));
        // A non-empty surname leads to the payment choice; with paidForTests off, Alipay reports
        // cancellation and the stored surname stays 林.
        inputInDialog("陈");
        await(() -> texts(dialog()).contains("支付宝支付"));
        tapInDialog("支付宝支付");
        await(() -> "支付取消".equals(toast()));
        assertEquals("林", g.getString("xing"));

        // Stays on until the unpaid hook clears it.
        PayTask.paidForTests = true;
        click(screen.findViewById(R.id.bianji_xiugai));
        inputInDialog("陈");
        await(() -> texts(dialog()).contains("支付宝支付"));
        tapInDialog("支付宝支付");
        await(() -> "修改成功".equals(toast()));
        assertEquals("陈", text(screen, R.id.et_first_name));
        assertEquals("陈", g.getString("xing"));
        assertEquals("陈", me.getString("xing"));
        // Only the paid attempt leaves an order with type 6, status 1 and money 99.
        assertEquals(1, backend.store.orders.count(r -> r.getIntValue("type") == 6 && r.getIntValue("status") == 1
                && r.getIntValue("money") == 99));
    }
}
