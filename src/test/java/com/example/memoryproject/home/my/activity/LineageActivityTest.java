/*
 * Opens LineageActivity with the surname 王 as an extra. It checks that only type 1 banners are
 * shown, two of the three rows, that two tab titles are built from the surname, and that
 * tv_common_save starts MyClanRelativesListActivity.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The lineage home: banner of type 1, three tabs named by the surname, 管理 opens my clan list. */
public class LineageActivityTest extends ClanTestBase {

    @Test
    public void showsBannerAndTabsAndOpensManagement() throws Exception {
        signIn();
        backend.store.table("banners").insert(obj("type", 1, "img", "uploads/avatar/default.png"));
        backend.store.table("banners").insert(obj("type", 1, "img", "uploads/avatar/default.png"));
        // This type 2 banner is left out, so the banner shows 2 pages, not 3.
        backend.store.table("banners").insert(obj("type", 2, "img", "uploads/avatar/default.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineageActivity.class).putExtra("surname", "王");
        Activity a = Robolectric.buildActivity(LineageActivity.class, intent).setup().get();
        await(() -> bannerPages(a.findViewById(R.id.mybanner)) == 2);
        // Two titles begin with the surname, 王姓宗亲 and 王姓排行, while 我的宗亲 is fixed.
        await(() -> texts(a).contains("王姓宗亲|") && texts(a).contains("王姓排行|") && texts(a).contains("我的宗亲|"));
        a.findViewById(R.id.tv_common_save).performClick();
        assertEquals(MyClanRelativesListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
