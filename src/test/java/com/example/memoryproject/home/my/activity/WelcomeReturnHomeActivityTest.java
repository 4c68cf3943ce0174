/*
 * Checks WelcomeReturnHomeActivity: it stores the surname 王 in the surname preference and names
 * its three tabs after it. The first tab lists the surname's clans and offers to join one the user
 * is not in. signIn, clan, user, texts, rows and rowText come from ClanTestBase.
 */
package com.example.memoryproject.home.my.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The surname clan home: my surname names three tabs, whose first lists the surname's clans. */
public class WelcomeReturnHomeActivityTest extends ClanTestBase {

    @Test
    public void surnameNamesTheTabsAndTheFirstListsItsClans() throws Exception {
        signIn();
        clan("王氏宗亲会", 0, user("会长"));
        Activity a = Robolectric.buildActivity(WelcomeReturnHomeActivity.class).setup().get();
        // The tab labels end with a bar, so the test matches the whole label including it.
        await(() -> texts(a).contains("王姓宗亲|") && texts(a).contains("王姓排名|") && texts(a).contains("我的宗亲|"));
        assertEquals("王", PrefsUtils.getString(a, "surname"));
        await(() -> rows(a, R.id.other_rv) == 1);
        assertEquals("申请加入", rowText(a, R.id.other_rv, 0, R.id.tv_lineage_look));
        // welcome_guanli opens the clan management list.
        a.findViewById(R.id.welcome_guanli).performClick();
        assertEquals(MyClanRelativesListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
