/*
 * Robolectric tests for binding a bank card and for choosing a payout card. They bind through
 * BankCardActivity's dialog and through TqBankCardActivity's popup, and return the chosen card to
 * WithdrawActivity. Card rows land in the backend's "cards" table, and each test checks both the
 * stored fields and what the list row shows. Sign-in, card seeding, row lookup and taps come from
 * WalletTestBase.
 */
package com.example.memoryproject.home.my.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Binding a bank card (BankCardActivity's dialog, TqBankCardActivity's BankPopup) and picking a payout card. */
public class BankCardActivityTest extends WalletTestBase {

    @Test
    public void addCardInDialogChecksTheNumber() throws Exception {
        signIn("0", 0);
        BankCardActivity activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        click(activity.findViewById(R.id.myban_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.xuanze_kahao)).setText("1234567890");
        click(dialog.findViewById(R.id.xuanze_queding));
        assertEquals("请输入正确的银行卡号", toast());

        // Spinner position 3 is stored as yh_type 4, one above the position. The holder's name is
        // stored as user_name.
        click(activity.findViewById(R.id.myban_add));
        Dialog second = ShadowDialog.getLatestDialog();
        ((Spinner) second.findViewById(R.id.xuanze_bank)).setSelection(3);
        ((EditText) second.findViewById(R.id.xuanze_kahao)).setText("6217000012345678");
        ((EditText) second.findViewById(R.id.xuanze_name)).setText("李四");
        click(second.findViewById(R.id.xuanze_queding));
        RecyclerView list = activity.findViewById(R.id.mybank_recy);
        await(() -> rows(list) == 1);
        assertEquals("添加成功", toast());
        JSONObject card = backend.store.table("cards").rows.get(0);
        assertEquals(4, card.getIntValue("yh_type"));
        assertEquals("李四", card.getString("user_name"));
        // The row shows only the last four digits: "6217000012345678" gives "5678".
        assertEquals("5678", ((TextView) row(list, 0).findViewById(R.id.hsw_kh)).getText().toString());
    }

    @Test
    public void pickedCardGoesBackToWithdraw() throws Exception {
        signIn("50", 0);
        // Two cards are seeded: type 2 ending 5678 and type 1 ending 2222. The withdraw page first
        // labels the type 1 card, "中国银行(2222)".
        card(2, "6228480000005678");
        card(1, "6222000011112222");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView label = withdraw.findViewById(R.id.withdraw_text);
        await(() -> label.getText().toString().equals("中国银行(2222)"));
        click(withdraw.findViewById(R.id.withdraw_rl1));
        // The intent WithdrawActivity starts is reused to build BankCardActivity, so the picker
        // sees the same extras.
        Intent pick = shadowOf(withdraw).getNextStartedActivity();
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class, pick).setup().get();
        RecyclerView list = bank.findViewById(R.id.mybank_recy);
        await(() -> rows(list) == 2);
        // List row 0 is the type 2 card. Tapping the row itself (child 0) sets RESULT_OK on the
        // bank screen.
        tapRow(list, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        // The two activities are built separately, so the bank screen's result is handed to
        // WithdrawActivity by hand.
        shadowOf(withdraw).receiveResult(pick, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertEquals("中国农业银行(5678)", label.getText().toString());

        ((EditText) withdraw.findViewById(R.id.tixianed)).setText("20");
        click(withdraw.findViewById(R.id.withdraw_tx));
        await(withdraw::isFinishing);
        assertEquals("6228480000005678", backend.store.table("withdrawals").rows.get(0).getString("yh_num"));
    }

    @Test
    public void bankPopupAddsCardAndPickReturnsTypeAndNumber() throws Exception {
        signIn("0", 0);
        TqBankCardActivity activity = Robolectric.buildActivity(TqBankCardActivity.class).setup().get();
        click(activity.findViewById(R.id.myban_add));
        Dialog popup = ShadowDialog.getLatestDialog();
        // The card type field responds to a touch, not a click. Choosing "中国工商银行" from the dialog
        // list stores yh_type 3.
        touch(popup.findViewById(R.id.tv_card_type));
        tapInDialog("中国工商银行");
        ((EditText) popup.findViewById(R.id.et_user_name)).setText("王五");
        ((EditText) popup.findViewById(R.id.et_card_num)).setText("6212260000001111");
        click(popup.findViewById(R.id.btn_sure));
        RecyclerView list = activity.findViewById(R.id.rv_card_list);
        await(() -> rows(list) == 1);
        JSONObject card = backend.store.table("cards").rows.get(0);
        assertEquals(3, card.getIntValue("yh_type"));
        assertEquals("王五", card.getString("user_name"));
        // Every group but the last four digits is masked with dots.
        assertEquals("···· ···· ···· 1111", ((TextView) row(list, 0).findViewById(R.id.tv_card_num)).getText().toString());

        // Tapping the row returns the card's yh_type and full number as result extras.
        tapRow(list, 0, 0);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(3, result.getIntExtra("yh_type", 0));
        assertEquals("6212260000001111", result.getStringExtra("yh_num"));
    }
}
