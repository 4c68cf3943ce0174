/*
 * Builds the splash screen repeatedly and reads which activity it starts. It asserts the route for
 * a fresh install, for a second launch and for a stored token.
 */
package com.example.memoryproject.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.example.memoryproject.BackendTest;
import com.example.memoryproject.main.DaoHang1Activity;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The splash routes to the first-run guide, the login or the home screen. */
public class LaunchActivityTest extends BackendTest {

    private String next() throws InterruptedException {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent intent = null;
        // Polls up to 50 times at 100 ms, about five seconds of wall time. If nothing starts,
        // intent stays null and the next line throws.
        for (int i = 0; i < 50 && intent == null; i++) {
            Thread.sleep(100);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent.getComponent().getClassName();
    }

    @Test
    public void routesByGuideFlagAndToken() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The three calls depend on their order: each result relies on what the earlier launches
        // and the token write leave behind.
        assertEquals(DaoHang1Activity.class.getName(), next());
        assertEquals(MainActivity.class.getName(), next());
        PrefsUtils.putString(context, "token", "t1");
        assertEquals(HomeActivity.class.getName(), next());
    }
}
