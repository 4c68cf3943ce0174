/*
 * Checks the list of clans the signed-in user manages. Two clans the user created, one personal
 * and one enterprise, appear as rows labelled by kind. A clan the user only joined stays out.
 * Tapping each row starts a different management screen that carries the clan id.
 */
package com.example.memoryproject.home.my.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The clans I manage, each opening the hub of its kind. */
public class MyClanRelativesListActivityTest extends ClanTestBase {

    @Test
    public void listsManagedClansAndOpensTheirHub() throws Exception {
        signIn();
        JSONObject personal = clan("王氏宗亲会", 0, me);
        JSONObject firm = clan("王氏集团宗亲会", 1, me);
        // A clan led by another user, with the signed-in user added as a member; the count of two
        // below shows that membership alone does not list a clan.
        member(clan("别人的宗亲会", 0, user("会长")), me, 1);
        Activity a = Robolectric.buildActivity(MyClanRelativesListActivity.class).setup().get();
        // Rows arrive from the backend asynchronously, so the test waits for exactly two. The
        // personal clan (type 0) is first and the enterprise one (type 1) second.
        await(() -> rows(a, R.id.rv_common) == 2);
        assertEquals("个人版", rowText(a, R.id.rv_common, 0, R.id.relatives_type));
        assertEquals("企业版", rowText(a, R.id.rv_common, 1, R.id.relatives_type));

        // A personal row opens its hub with only the id, while the enterprise row below also
        // passes the clan name.
        clickRow(a, R.id.rv_common, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ManageWelcomeRHActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(personal.getIntValue("id"), next.getIntExtra("id", 0));
        clickRow(a, R.id.rv_common, 1, 0);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(BusinessAdministrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("王氏集团宗亲会", next.getStringExtra("name"));
        assertEquals(firm.getIntValue("id"), next.getIntExtra("id", 0));
    }
}
