/*
 * Checks the clan intro page, index 0 of the clan pager, in two cases. With an intro set, the text
 * appears, the default-intro view `morenjj` is hidden, and `chat_qun` opens the clan chat. When
 * the clan is owned by another user and opened with `false`, only the default view shows and the
 * chat button is hidden.
 */
package com.example.memoryproject.home.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;

import org.junit.Test;

/** The clan intro, or the default one when it is blank; the chat button of my own clans. */
public class BriefFragmentTest extends ClanTestBase {

    @Test
    public void showsTheIntroAndOpensTheChat() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        // The intro is put on the clan object before the screen is opened, and the awaited text
        // below depends on the page showing it.
        c.put("clan_intro", "始于明代的王氏宗亲会");
        AppCompatActivity a = openClan(c, true);
        View page = page(a, R.id.clan_vp, 0, BriefFragment.class, null);
        TextView intro = page.findViewById(R.id.brief_content);
        await(() -> "始于明代的王氏宗亲会".equals(intro.getText().toString()));
        // With a non-blank intro, the default-intro placeholder must stay hidden.
        assertEquals(View.GONE, page.findViewById(R.id.morenjj).getVisibility());
        page.findViewById(R.id.chat_qun).performClick();
        assertEquals(SodalityChatActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blankIntroShowsTheDefaultAndOthersSeeNoChat() throws Exception {
        signIn();
        // The clan's owner is a different user and no intro is set. This is the case where the
        // page falls back to the default text and withholds the chat button.
        AppCompatActivity a = openClan(clan("王氏宗亲会", 0, user("会长")), false);
        View page = page(a, R.id.clan_vp, 0, BriefFragment.class, null);
        // Polling is needed because the placeholder only becomes visible after the clan data
        // arrives.
        await(() -> page.findViewById(R.id.morenjj).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.chat_qun).getVisibility());
    }
}
