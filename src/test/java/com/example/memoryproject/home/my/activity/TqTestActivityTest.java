/*
 * Checks that TqTestActivity lists only the clans in which user id 255 has a clan_members row with
 * status 1, whoever is signed in.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The test list (no caller): the clans of user 255. */
public class TqTestActivityTest extends ClanTestBase {

    @Test
    public void listsTheClansOfUser255() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, user("会长"));
        clan("别的宗亲会", 0, user("会长"));
        // Only the first clan gets a membership for user 255, so the second clan must stay out and
        // the list settles at one row.
        backend.store.table("clan_members").insert(obj("clan_id", c.getIntValue("id"), "user_id", 255, "status", 1));
        Activity a = Robolectric.buildActivity(TqTestActivity.class).setup().get();
        await(() -> rows(a, R.id.rv_lineage) == 1);
        assertEquals("王氏宗亲会", rowText(a, R.id.rv_lineage, 0, R.id.tv_lineage_title));
    }
}
