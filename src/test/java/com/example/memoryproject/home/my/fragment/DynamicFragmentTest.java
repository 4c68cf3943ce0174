/*
 * Checks the clan dynamics page, index 1 of the clan pager. Of two stored posts, only the one with
 * status 1 is listed. Its row shows the poster, the exact creation time, the text and a single
 * image slot, and has no review buttons. The row opens the detail screen with the whole post
 * passed as a serialized `LifeTrendsBean`. `dynamic_rl` opens publishing in the user's own clan.
 * For another user's clan, publishing and group chat are hidden.
 */
package com.example.memoryproject.home.my.fragment;

import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.home.my.activity.DynamicDetailActivity;
import com.example.memoryproject.home.my.activity.PublishDynamicActivity;
import com.example.memoryproject.model.LifeTrendsBean;

import org.junit.Test;

/** The clan's passed dynamics, each row the post itself; a dynamic opens its detail; publishing from my own clan. */
public class DynamicFragmentTest extends ClanTestBase {

    @Test
    public void listsPassedDynamicsAndOpensOne() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        JSONObject other = user("王二");
        // The timestamp is kept so the row can be located by that exact text later.
        String date = now();
        backend.store.table("dynamics").insert(obj("clan_id", c.getIntValue("id"), "user_id", other.getIntValue("id"),
                "content", "清明祭祖", "img", "[\"uploads/avatar/default.png\"]", "status", 1, "create_time", date));
        // Status 0 with no image: this post must not appear, so the list holds one row.
        backend.store.table("dynamics").insert(obj("clan_id", c.getIntValue("id"), "user_id", other.getIntValue("id"),
                "content", "待审核", "img", null, "status", 0, "create_time", now()));
        AppCompatActivity a = openClan(c, true);
        View page = page(a, R.id.clan_vp, 1, DynamicFragment.class, null);
        await(() -> rows(page, R.id.dynamic_rv) == 1);
        // The row shows the post (poster, date, text, its one picture) and offers no review buttons.
        View row = row(page, R.id.dynamic_rv, 0);
        assertNotNull(find(row, "王二"));
        assertNotNull(find(row, date));
        assertNotNull(find(row, "清明祭祖"));
        // The stored image array has one entry, so only the first image slot is visible and the
        // second stays hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.trends_img1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.trends_img2).getVisibility());
        // A null lookup means the review controls are absent from the row layout altogether, not
        // just hidden.
        assertNull(row.findViewById(R.id.tv_select_agree));
        assertNull(row.findViewById(R.id.tv_select_delete));
        clickRow(page, R.id.dynamic_rv, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the full post object rather than an id. The poster's nickname
        // must therefore already be joined into the bean.
        LifeTrendsBean bean = (LifeTrendsBean) next.getSerializableExtra("Dynamic_listBean");
        assertEquals("清明祭祖", bean.getContent());
        assertEquals("王二", bean.getNickname());
        page.findViewById(R.id.dynamic_rl).performClick();
        assertEquals(PublishDynamicActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUsersClanOffersNoPublishingOrChat() throws Exception {
        signIn();
        AppCompatActivity a = openClan(clan("王氏宗亲会", 0, user("会长")), false);
        View page = page(a, R.id.clan_vp, 1, DynamicFragment.class, null);
        // These visibilities are asserted right after the page is created, without polling.
        assertEquals(View.GONE, page.findViewById(R.id.dynamic_rl).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.group_chat).getVisibility());
    }
}
