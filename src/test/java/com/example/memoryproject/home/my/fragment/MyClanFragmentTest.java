/*
 * Checks the clan list shown on page 2 of the welcome home pager. Only the clan the signed-in user
 * owns is listed, not another user's. Tapping that row saves its id under `clan_id` and opens
 * `ClanAllActivity`.
 */
package com.example.memoryproject.home.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.home.my.activity.ClanAllActivity;
import com.example.memoryproject.home.my.activity.WelcomeReturnHomeActivity;
import com.example.memoryproject.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My clans as a plain list in the surname clan home; a row opens the clan's sections. */
public class MyClanFragmentTest extends ClanTestBase {

    @Test
    public void listsMyClansAndOpensOne() throws Exception {
        signIn();
        JSONObject mine = clan("王氏宗亲会", 0, me);
        clan("别人的宗亲会", 0, user("会长"));
        Activity a = Robolectric.buildActivity(WelcomeReturnHomeActivity.class).setup().get();
        // The pager's adapter is not ready right after setup, and switching pages before it exists
        // would select nothing, so the test polls for it first.
        await(() -> ((ViewPager) a.findViewById(R.id.welcome_vp)).getAdapter() != null);
        ((ViewPager) a.findViewById(R.id.welcome_vp)).setCurrentItem(2);
        await(() -> rows(a, R.id.clan_rv) == 1);
        RecyclerView rv = a.findViewById(R.id.clan_rv);
        // A measure and layout pass makes the `RecyclerView` create its child views.
        // `getChildAt(0)` reads them to get the row's name and click it.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        assertEquals("王氏宗亲会", ((TextView) rv.getChildAt(0).findViewById(R.id.clan_name)).getText().toString());
        rv.getChildAt(0).performClick();
        // The click stores the clan id before starting the next screen, so both are checked right
        // after the click.
        assertEquals(mine.getIntValue("id"), PrefsUtils.getInt(a, "clan_id"));
        assertEquals(ClanAllActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
