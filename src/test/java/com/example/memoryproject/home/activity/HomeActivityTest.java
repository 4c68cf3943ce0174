/*
 * Drives HomeActivity on a signed-in account. Each test stores a user row and a session in the
 * backend store, writes the matching token to prefs, then builds the activity through its full
 * lifecycle and checks dialogs, the guide overlay, tabs and back-key handling. The installed
 * version is changed on the shadow package manager and by clearing a static cache in HomeActivity.
 * Both must happen before the activity is built for the new value to count.
 */
package com.example.memoryproject.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static backend.BackendServer.obj;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.PrefsUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Update prompt, first-run tab guide, bottom tabs and back-twice exit. */
public class HomeActivityTest extends BackendTest {

    /** A signed-in user's home screen (the launcher opens it only with a token). */
    private HomeActivity start(boolean guideSeen) {
        // The session's user_id 1 depends on this being the first user row in the store for the
        // test.
        backend.store.users.insert(obj("mobile", "13800001234", "nickname", "用户1234", "status", 0, "ji_guan", "", "bj_img", "", "content", ""));
        backend.store.sessions.insert(obj("token", "t1", "user_id", 1));
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "token", "t1");
        if (guideSeen) {
            // The guide test checks only that this key exists after the last step.
            PrefsUtils.putString(RuntimeEnvironment.getApplication(), "guide_lead", "1");
        }
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** HomeActivity caches the version name it reads; the test changes the installed version. */
    private static void installedVersion(String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = name;
        // Passing null as the target works because the field is static. Nulling it makes the next
        // read pick up the version set above.
        Field cached = HomeActivity.class.getDeclaredField("cachedVersionName");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    private static void pressBack(HomeActivity activity) {
        // Calls onKeyDown directly rather than dispatching the event, so only the activity's own
        // key handling runs.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void updatePromptOnlyForAnotherVersion() throws Exception {
        installedVersion("1.03");
        start(true);
        // Robolectric starts each test with no dialogs, so a null here means the 1.03 launch
        // created none.
        assertNull(ShadowDialog.getLatestDialog());
        installedVersion("1.02");
        try {
            start(true);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored even when the assertion fails, so later tests start from version 1.03.
            installedVersion("1.03");
        }
    }

    @Test
    public void tabGuideHasTwoStepsThenIsStored() {
        HomeActivity activity = start(false);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int step = 0; step < 2; step++) {
            assertFalse(PrefsUtils.hasKey(activity, "guide_lead"));
            // The overlay is taken as the decor view's last child, the one drawn on top. A down
            // and an up at (10, 10) with the same timestamp make one tap per step.
            View mask = decor.getChildAt(decor.getChildCount() - 1);
            long t = SystemClock.uptimeMillis();
            mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        assertTrue(PrefsUtils.hasKey(activity, "guide_lead"));
        // Two taps remove the overlay again, leaving only the decor view's original child.
        assertEquals(1, decor.getChildCount());
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() throws Exception {
        HomeActivity activity = start(true);
        TabLayout tabs = activity.findViewById(R.id.main_tab);
        ViewPager pager = activity.findViewById(R.id.main_vp);
        String[] titles = {"首页", "友品", "消息", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        // Advances the main looper's clock by three seconds, running anything scheduled in that
        // span, before the first back press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pressBack(activity);
        assertEquals("再按一次退出应用", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No time passes between the two presses, so the second one starts the home-category
        // intent.
        pressBack(activity);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertNotNull(home);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
