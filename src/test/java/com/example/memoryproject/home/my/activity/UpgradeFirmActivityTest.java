/*
 * Walks the enterprise-upgrade form. The open helper stores the clan id as manager_id and passes
 * an avatar URL in the avtors extra before building UpgradeFirmActivity. The paid test picks two
 * images, fills the fields and submits, then answers the Alipay dialog twice. The first answer is
 * a cancelled payment that leaves clan_type at 0; the second runs with PayTask.paidForTests set
 * and turns the clan into an enterprise one. The other test checks the refusal toast for an
 * enterprise clan and for a clan managed by someone else.
 */
package com.example.memoryproject.home.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Upgrading my personal clan to an enterprise one (¥18000); others' or enterprise clans are refused. */
public class UpgradeFirmActivityTest extends ClanTestBase {

    private Activity open(JSONObject clan) {
        // The preference is the only way the screen learns which clan to upgrade. The avtors extra
        // points at an upload on the backend.
        PrefsUtils.putInt2(RuntimeEnvironment.getApplication(), "manager_id", clan.getIntValue("id"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeFirmActivity.class).putExtra("avtors", backend.url() + "/uploads/avatar/default.png");
        return Robolectric.buildActivity(UpgradeFirmActivity.class, intent).setup().get();
    }

    @Test
    public void upgradesMyPersonalClanWhenPaid() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        Activity a = open(c);
        // License first, then head icon. This order decides which upload row, 0 or 1, is expected
        // as license and which as avatar below.
        pick(a, R.id.rl_submit_card_img);
        pick(a, R.id.user_head_icon);
        ((EditText) a.findViewById(R.id.et_phone)).setText("王氏集团");
        ((EditText) a.findViewById(R.id.et_email)).setText("北京");
        ((EditText) a.findViewById(R.id.et_clan_owner)).setText("王总");
        ((EditText) a.findViewById(R.id.et_personal_name)).setText("110101199001011234");
        ((EditText) a.findViewById(R.id.et_bank_card)).setText("13800001234");
        a.findViewById(R.id.tv_common_save).performClick();
        await(() -> dialogShows("支付宝支付"));
        clickInDialog("支付宝支付");
        // Without paidForTests the payment reports a cancel, and the clan must remain personal
        // (clan_type 0).
        await(() -> "支付取消".equals(toast()));
        assertEquals(0, c.getIntValue("clan_type"));
        // The flag is static, so it is reset in finally to keep later tests' payments from
        // succeeding.
        try {
            PayTask.paidForTests = true;
            clickInDialog("支付宝支付");
            await(() -> "升级成功".equals(toast()));
        } finally {
            PayTask.paidForTests = false;
        }
        // On success the screen starts MyClanRelativesListActivity and finishes. The clan then has
        // type 1, the first typed field as user_name, both upload paths, and one order of 18000.
        assertEquals(MyClanRelativesListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals(1, c.getIntValue("clan_type"));
        assertEquals("王氏集团", c.getString("user_name"));
        assertEquals(backend.store.uploads.rows.get(0).getString("path"), c.getString("license"));
        assertEquals(backend.store.uploads.rows.get(1).getString("path"), c.getString("avatar"));
        assertEquals(18000, backend.store.orders.rows.get(0).getIntValue("money"));
    }

    @Test
    public void onlyTheManagerOfAPersonalClanMayUpgrade() throws Exception {
        signIn();
        Activity a = open(clan("王氏集团宗亲会", 1, me));
        a.findViewById(R.id.tv_common_save).performClick();
        await(() -> "只有个人版宗亲会的会长可以升级".equals(toast()));
        Activity b = open(clan("别人的宗亲会", 0, user("会长")));
        // Pending main-looper work runs first so b's submit tap is handled. Success is then no
        // order, the same refusal toast and no started activity.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        b.findViewById(R.id.tv_common_save).performClick();
        await(() -> backend.store.orders.rows.isEmpty() && "只有个人版宗亲会的会长可以升级".equals(toast()) && shadowOf(b).getNextStartedActivity() == null);
    }
}
