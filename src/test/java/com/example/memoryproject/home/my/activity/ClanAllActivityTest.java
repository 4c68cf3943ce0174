/*
 * Checks ClanAllActivity for a clan owned by the signed-in user. Two xing_filiation rows, told
 * apart by dbname, feed the pages at positions 6 and 7 of clan_vp, and each page renders its HTML
 * content in a WebView. The clan_dian popup's clan_issue item starts AdvertisingListActivity. The
 * activity is built without an intent, so useClan must run first to select the clan.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.home.my.fragment.MigrateFragment;
import com.example.memoryproject.home.my.fragment.OriginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A clan's sections page (eight cells; 源流 and 迁徙 as web pages) and its menu. */
public class ClanAllActivityTest extends ClanTestBase {

    @Test
    public void showsSectionsAndTheMenuOpensTheAdverts() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        backend.store.table("xing_filiation").insert(obj("clan_id", c.getIntValue("id"), "dbname", "xing_filiation", "content", "<p>源出太原</p>"));
        backend.store.table("xing_filiation").insert(obj("clan_id", c.getIntValue("id"), "dbname", "jia_migrate", "content", "<p>南迁福建</p>"));
        useClan(c);
        AppCompatActivity a = Robolectric.buildActivity(ClanAllActivity.class).setup().get();
        WebView origin = page(a, R.id.clan_vp, 6, OriginFragment.class, null).findViewById(R.id.web_rich_text);
        // The page loads asynchronously, so the test awaits the first loadDataWithBaseURL call
        // before checking that the stored HTML is wrapped in a body tag.
        await(() -> shadowOf(origin).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(origin).getLastLoadDataWithBaseURL().data.contains("<body><p>源出太原</p></body>"));
        // The migrate page picks the jia_migrate row, even though both rows live in the
        // xing_filiation table.
        View migratePage = page(a, R.id.clan_vp, 7, MigrateFragment.class, null);
        WebView migrate = migratePage.findViewById(R.id.web_rich_text);
        await(() -> shadowOf(migrate).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(migrate).getLastLoadDataWithBaseURL().data.contains("南迁福建"));

        // The menu is a popup window, so its content is found through the application's latest
        // popup rather than the activity's views.
        a.findViewById(R.id.clan_dian).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.clan_issue).performClick();
        assertEquals(AdvertisingListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
