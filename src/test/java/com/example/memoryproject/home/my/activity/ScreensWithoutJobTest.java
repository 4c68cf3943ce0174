/*
 * Opens each listed screen as a signed-in user and checks that it inflates a layout and does not
 * finish itself. One user and a session with token t1 are seeded in the backend. The token and
 * current user id are also written to preferences.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.memoryproject.BackendTest;
import com.example.memoryproject.home.home.activity.HomeDetailActivity;
import com.example.memoryproject.home.home.activity.OthersActivity;
import com.example.memoryproject.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The screens with no job: each opens, signed in, and shows its layout. */
public class ScreensWithoutJobTest extends BackendTest {

    @Test
    public void eachOpensWithItsLayout() throws Exception {
        backend.store.users.insert(obj("mobile", "13800001234", "nickname", "用户1234", "status", 0,
                "ji_guan", "", "bj_img", "", "content", ""));
        // The session and current_user_id both point at id 1, the id the user inserted above is
        // expected to get.
        backend.store.sessions.insert(obj("token", "t1", "user_id", 1));
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "token", "t1");
        PrefsUtils.putValue(RuntimeEnvironment.getApplication(), "current_user_id", 1);
        List<Class<? extends Activity>> screens = Arrays.asList(AccountDataActivity.class, GeneralizeActivity.class,
                EventsDetailActivity.class, AdolescentFunctionActivity.class, ExamineDetailActivity.class,
                AncestralHallActivity.class, PrivacySettingActivity.class, RevenueBillsActivity.class,
                DissolveActivity.class, NotifyPushActivity.class, GeneralizActivity.class, MyDataActivity.class,
                RelevanceUserActivity.class, AddNewUserActivity.class, EventDetailsActivity.class,
                HomeDetailActivity.class, OthersActivity.class);
        // Each screen is built, waited on, and checked in turn with the same signed-in state.
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            await(() -> true);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The screen's simple name labels each assertion so that a failure names the screen. A
            // child under android.R.id.content shows that a layout was set.
            assertNotNull(screen.getSimpleName(), content.getChildAt(0));
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
