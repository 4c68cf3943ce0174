/*
 * Checks the surname ranking tab of the lineage screen. Users of the requested surname are listed
 * by follower count, and the signed-in user's own rank appears in the `ll_have` header. `open`
 * starts `LineageActivity` for surname 王 and switches to tab 1. `fans` then seeds follow rows so
 * each user's count is known in advance. Tapping another user's row opens their profile. When the
 * only row is the signed-in user, tapping it finishes the screen instead.
 */
package com.example.memoryproject.home.my.fragment;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.home.my.activity.LineageActivity;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The surname ranking: users of my surname by fans, my own rank, and opening a user. */
public class ClanRankingFragmentTest extends ClanTestBase {

    /**
     * Builds the activity through resume with `setup()`, then selects pager page 1, the ranking
     * tab, before returning it.
     */
    private Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineageActivity.class).putExtra("surname", "王");
        Activity a = Robolectric.buildActivity(LineageActivity.class, intent).setup().get();
        ((ViewPager) a.findViewById(R.id.vp_lineage)).setCurrentItem(1);
        return a;
    }

    /**
     * Each follow row uses a distinct follower id starting at 100, pointed at `user`. For n = 3
     * that gives follower ids 100, 101 and 102. Calling it for two users reuses those ids, but the
     * followed ids differ.
     */
    private void fans(JSONObject user, int n) {
        for (int i = 0; i < n; i++) {
            backend.store.follows.insert(obj("user_id", 100 + i, "follow_id", user.getIntValue("id")));
        }
    }

    @Test
    public void ranksMySurnameByFansAndShowsMyRank() throws Exception {
        signIn();
        JSONObject star = user("王大明");
        // This user's surname is 李, so it must be left out of a 王 ranking. That keeps the expected
        // row count at 2.
        backend.store.users.insert(obj("nickname", "李四", "xing", "李"));
        fans(star, 3);
        fans(me, 1);
        Activity a = open();
        // The ranking holds 王大明 with 3 fans and the signed-in user with 1, so the larger count
        // must come first.
        await(() -> rows(a, R.id.ranking_rv) == 2);
        assertEquals("王大明", rowText(a, R.id.ranking_rv, 0, R.id.ranking_name));
        assertEquals("粉丝量：1人", rowText(a, R.id.ranking_rv, 1, R.id.ranking_num));
        View header = a.findViewById(R.id.ll_have);
        // The header fills independently of the list, so it is polled separately. It must show the
        // signed-in user's own count and name.
        await(() -> "粉丝量：1人".equals(((TextView) header.findViewById(R.id.ranking_num)).getText().toString()));
        assertEquals("王小明", ((TextView) header.findViewById(R.id.ranking_name)).getText().toString());

        clickRow(a, R.id.ranking_rv, 0, R.id.tv_click);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OthersInfoActivity.class.getName(), next.getComponent().getClassName());
        // The profile screen receives the user id as a string extra, even though the stored id is
        // numeric.
        assertEquals(star.getString("id"), next.getStringExtra("uid"));
    }

    @Test
    public void tappingMyOwnRowClosesTheScreen() throws Exception {
        signIn();
        // Storing the signed-in id under `tq_app_user_id` makes the single listed row count as the
        // viewer's own. Tapping it then closes the screen instead of opening a profile.
        PrefsUtils.putInt2(RuntimeEnvironment.getApplication(), "tq_app_user_id", me.getIntValue("id"));
        Activity a = open();
        await(() -> rows(a, R.id.ranking_rv) == 1);
        clickRow(a, R.id.ranking_rv, 0, R.id.tv_click);
        assertTrue(a.isFinishing());
    }
}
