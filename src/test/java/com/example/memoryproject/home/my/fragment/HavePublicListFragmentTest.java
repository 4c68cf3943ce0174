/*
 * Checks the advert list screen, which shows `HavePublicListFragment` twice in one pager. Page 0
 * lists the clan's published adverts with their expiry date and a type label. Page 1 lists
 * unpublished ones with their display period in days. Tapping an unpublished advert opens the
 * editor with its id.
 */
package com.example.memoryproject.home.my.fragment;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.home.my.activity.AdvertisingListActivity;
import com.example.memoryproject.home.my.activity.UpdateAdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The clan's published adverts (until when they show) and unpublished ones (their days; a tap edits). */
public class HavePublicListFragmentTest extends ClanTestBase {

    @Test
    public void listsPublishedAndUnpublishedAdverts() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        // Published (status 1), picture type 1, with an `end_time`. Its row must show that end
        // date and the label for a picture advert.
        backend.store.table("ads").insert(obj("clan_id", c.getIntValue("id"), "user_id", me.getIntValue("id"), "type", 1, "img", "a.png",
                "stop_time", 10, "status", 1, "end_time", "2026-01-11"));
        // Unpublished (status 0), type 2 with a click URL and a 30-day `stop_time`. Its row shows
        // the period instead of a date.
        JSONObject draft = backend.store.table("ads").insert(obj("clan_id", c.getIntValue("id"), "user_id", me.getIntValue("id"), "type", 2,
                "img", "", "dj_url", "https://example.org", "stop_time", 30, "status", 0));
        // Runs before the activity is built, since the lists load during `setup()` and must show
        // this clan's two adverts.
        useClan(c);
        FragmentActivity a = Robolectric.buildActivity(AdvertisingListActivity.class).setup().get();
        View published = page(a, R.id.list_vp, 0, HavePublicListFragment.class, null);
        await(() -> rows(published, R.id.common_recycler_view) == 1);
        // The label and the date are separated by exactly four spaces in the row text.
        assertEquals("有效期至    2026-01-11", rowText(published, R.id.common_recycler_view, 0, R.id.tv_date));
        assertEquals("图片展示", rowText(published, R.id.common_recycler_view, 0, R.id.link));

        View unpublished = page(a, R.id.list_vp, 1, HavePublicListFragment.class, null);
        await(() -> rows(unpublished, R.id.common_recycler_view) == 1);
        // The period text uses two spaces after the full-width colon and appends 天 to `stop_time`.
        assertEquals("展示周期：  30天", rowText(unpublished, R.id.common_recycler_view, 0, R.id.tv_date));
        clickRow(unpublished, R.id.common_recycler_view, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdateAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(draft.getIntValue("id"), next.getIntExtra("id", 0));
    }
}
