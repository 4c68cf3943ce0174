/*
 * Opens a clan page through openClan, passing true for clans the signed-in user owns and false for
 * another user's clan. Banners come from the ads table, and only the row with status 1 becomes a
 * page. Tapping that page starts ACTION_VIEW on its dj_url. The iv_select_group menu appears only
 * for the user's own clan and offers sharing (not yet open), publishing adverts, and leaving.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;

import org.junit.Test;

/** A clan's page: its published adverts as banners, eight tabs, and the menu of my own clans. */
public class ClanRelativesActivtityTest extends ClanTestBase {

    @Test
    public void bannersAreThePublishedAdvertsAndOpenTheirLink() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        backend.store.table("ads").insert(obj("clan_id", c.getIntValue("id"), "user_id", me.getIntValue("id"), "status", 1,
                "img", "uploads/avatar/default.png", "dj_url", "https://example.org/ad", "stop_time", 7, "end_time", "2027-01-01"));
        // This status 0 advert shows that unpublished adverts stay out of the banner, which is why
        // the count below is 1.
        backend.store.table("ads").insert(obj("clan_id", c.getIntValue("id"), "status", 0, "img", "x.png", "stop_time", 7));
        Activity a = openClan(c, true);
        View banner = a.findViewById(R.id.mybanner);
        await(() -> bannerPages(banner) == 1);
        assertTrue(texts(a).contains("王氏宗亲会|"));
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // Measures the pager at a fixed 1080x400 and lays it out before clicking its first child,
        // so the click lands on a laid-out page.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        pages.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.org/ad", next.getDataString());
    }

    @Test
    public void menuOfMyClanSharesPublishesOrLeaves() throws Exception {
        signIn();
        Activity a = openClan(clan("王氏宗亲会", 0, me), true);
        // Each choice reopens the menu with a fresh click; leaving comes last because it finishes
        // the activity.
        a.findViewById(R.id.iv_select_group).performClick();
        clickInDialog("分享主页");
        assertEquals("暂未开通", toast());
        a.findViewById(R.id.iv_select_group).performClick();
        clickInDialog("发布广告");
        assertEquals(AdvertisingListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.iv_select_group).performClick();
        clickInDialog("退出宗亲");
        assertTrue(a.isFinishing());
    }

    @Test
    public void anotherUsersClanHasNoMenu() throws Exception {
        signIn();
        // For a clan led by another user, opened with false, the menu button is GONE.
        Activity a = openClan(clan("王氏宗亲会", 0, user("会长")), false);
        assertEquals(View.GONE, a.findViewById(R.id.iv_select_group).getVisibility());
    }
}
