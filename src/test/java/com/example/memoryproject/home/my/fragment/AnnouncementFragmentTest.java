/*
 * Checks the clan notices page, the fourth page of the clan screen's pager. The test stores two
 * notices for one clan and a third for another clan id. It then expects only the clan's two
 * notices to be listed. Tapping the top row must open the detail screen for the notice that was
 * inserted last.
 */
package com.example.memoryproject.home.my.fragment;

import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.home.my.activity.VariousDetailsActivity;

import org.junit.Test;

/** The clan's notices, newest first; a notice opens its detail. */
public class AnnouncementFragmentTest extends ClanTestBase {

    @Test
    public void listsNoticesAndOpensOne() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        backend.store.table("notices").insert(obj("clan_id", c.getIntValue("id"), "content", "旧公告", "create_time", now()));
        JSONObject latest = backend.store.table("notices").insert(obj("clan_id", c.getIntValue("id"), "content", "新公告", "create_time", now()));
        // This notice belongs to clan id 99, not to the clan under test, so the two-row assertion
        // fails if the list is not filtered by clan.
        backend.store.table("notices").insert(obj("clan_id", 99, "content", "别的宗亲会", "create_time", now()));
        AppCompatActivity a = openClan(c, true);
        View page = page(a, R.id.clan_vp, 3, AnnouncementFragment.class, null);
        // The list loads asynchronously, so the test polls until exactly the clan's two notices
        // are shown.
        await(() -> rows(page, R.id.rv_notice) == 2);
        // Row 0 must be the notice inserted last. The id asserted below is taken from `latest`, so
        // a list in insertion order would fail here.
        clickRow(page, R.id.rv_notice, 0, R.id.announcement_text2);
        // Robolectric records started intents without launching them, so the test reads the target
        // class and extras directly from the recorded intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VariousDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("公告", next.getStringExtra("title"));
        assertEquals(latest.getIntValue("id"), next.getIntExtra("id", 0));
    }
}
