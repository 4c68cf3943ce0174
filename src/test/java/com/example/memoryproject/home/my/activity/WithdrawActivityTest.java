/*
 * Tests withdrawing from the personal wallet to a bank card, with WalletTestBase creating the user
 * and cards. One test withdraws 30 from a balance of 100 to a preset card. It checks the new
 * balance, the withdrawals row and a wallet_log entry of money_type 2. The other test walks the
 * input checks that refuse a request before anything is stored.
 */
package com.example.memoryproject.home.my.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Withdrawing from the personal wallet to a bank card. */
public class WithdrawActivityTest extends WalletTestBase {

    @Test
    public void withdrawToPresetCardLowersBalance() throws Exception {
        signIn("100", 0);
        // A type 1 card shows as 中国银行 followed by the last four digits of its number.
        card(1, "6222000011112222");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView label = activity.findViewById(R.id.withdraw_text);
        await(() -> label.getText().toString().equals("中国银行(2222)"));
        assertEquals("100.00", ((TextView) activity.findViewById(R.id.tixian_mymoney)).getText().toString());
        ((EditText) activity.findViewById(R.id.tixianed)).setText("30");
        click(activity.findViewById(R.id.withdraw_tx));
        await(activity::isFinishing);
        assertEquals("已提交，等待审核", toast());
        // 100 minus 30 leaves 70.00 on the user row. The withdrawal records 30.00 against the full
        // card number.
        assertEquals("70.00", user.getString("money"));
        JSONObject w = backend.store.table("withdrawals").rows.get(0);
        assertEquals("6222000011112222", w.getString("yh_num"));
        assertEquals("30.00", w.getString("money"));
        assertEquals(2, backend.store.table("wallet_log").rows.get(0).getIntValue("money_type"));
    }

    @Test
    public void amountAndCardChecksStopTheRequest() throws Exception {
        signIn("50", 0);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        await(() -> "请赶紧添加银行卡吧".equals(toast()));
        EditText amount = activity.findViewById(R.id.tixianed);
        // Cases run in order: an empty amount, 60 above the balance of 50, then 0, then a valid 10
        // that fails only because no card exists.
        String[][] cases = {{"", "请填写金额"}, {"60", "提现金额不能大于钱包金额"}, {"0", "请勿乱填"}, {"10", "请先选择银行卡"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            click(activity.findViewById(R.id.withdraw_tx));
            assertEquals(c[1], toast());
        }
        // tixian_all fills in the whole balance, shown as 50.0. The short sleep lets any request
        // arrive before the test checks that no withdrawal was stored.
        click(activity.findViewById(R.id.tixian_all));
        assertEquals("50.0", amount.getText().toString());
        Thread.sleep(300);
        assertEquals(0, backend.store.table("withdrawals").rows.size());
    }
}
