/*
 * Walks EnterpriseAuthenticationActivity from a rejected empty submission to a created enterprise
 * clan. Four pictures are picked and seven text fields filled, and submitting brings up the
 * payment dialog. An unpaid Alipay attempt is cancelled; a second attempt with paidForTests on
 * creates the clan and finishes the screen. The stored clan has clan_type 1, user_legal taken from
 * et_company_owner, and as license the path of the fourth upload, matching iv_company_license as
 * the fourth pick.
 */
package com.example.memoryproject.home.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Creating an enterprise clan (four pictures, the company's details, the ¥20000 fee paid). */
public class EnterpriseAuthenticationActivityTest extends ClanTestBase {

    @Test
    public void createsAnEnterpriseClanWhenTheFeeIsPaid() throws Exception {
        signIn();
        Activity a = Robolectric.buildActivity(EnterpriseAuthenticationActivity.class).setup().get();
        // Submitting before any input only shows the incomplete-information toast.
        a.findViewById(R.id.tv_submit_info).performClick();
        assertEquals("信息未输入完整哦!", toast());
        pick(a, R.id.user_head_icon);
        pick(a, R.id.iv_id_card_before);
        pick(a, R.id.iv_id_card_after);
        pick(a, R.id.iv_company_license);
        // ids and values are paired by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.et_company_name, R.id.et_company_addr, R.id.et_company_owner, R.id.et_user_id_card, R.id.et_clan_name, R.id.et_phone, R.id.et_email};
        String[] values = {"王氏集团", "北京", "王总", "110101199001011234", "王氏集团宗亲会", "13800001234", "boss@example.org"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        a.findViewById(R.id.tv_submit_info).performClick();
        await(() -> dialogShows("支付宝支付"));
        clickInDialog("支付宝支付");
        await(() -> "支付取消".equals(toast()));
        // Reset in finally, so a timed-out wait cannot leave payments succeeding in later tests.
        try {
            PayTask.paidForTests = true;
            clickInDialog("支付宝支付");
            await(() -> "宗亲会创建成功".equals(toast()));
        } finally {
            PayTask.paidForTests = false;
        }
        assertTrue(a.isFinishing());
        JSONObject clan = backend.store.table("clans").rows.get(0);
        assertEquals("王氏集团宗亲会", clan.getString("clan_name"));
        assertEquals(1, clan.getIntValue("clan_type"));
        assertEquals("王总", clan.getString("user_legal"));
        assertEquals(backend.store.uploads.rows.get(3).getString("path"), clan.getString("license"));
        // The first stored order holds the 20000 fee.
        assertEquals(20000, backend.store.orders.rows.get(0).getIntValue("money"));
    }
}
