/*
 * Hosts MyFragment in a bare AppCompatActivity by adding it to android.R.id.content. The test
 * waits for the profile header to fill from the backend, then taps each header shortcut and each
 * popup menu entry in turn. Started intents are read from the application's shadow, and each tap
 * is checked before the next one.
 */
package com.example.memoryproject.home.fragment;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.MyGenogramActivity;
import com.example.memoryproject.home.my.activity.CreateClanActivity;
import com.example.memoryproject.home.my.activity.EditDataActivity;
import com.example.memoryproject.home.my.activity.FansActivity;
import com.example.memoryproject.home.my.activity.FeedbackAndHelpActivity;
import com.example.memoryproject.home.my.activity.MyLikeActivity;
import com.example.memoryproject.home.my.activity.RelevanceUserActivity;
import com.example.memoryproject.home.my.activity.SetActivity;
import com.example.memoryproject.home.my.activity.WalletActivity;
import com.example.memoryproject.home.my.activity.WelcomeReturnHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The older profile fragment, which no screen hosts: started directly in a plain activity. */
public class MyFragmentTest extends MineTest {

    /**
     * Returns the class name of the oldest unread started intent; throws if no screen was started.
     */
    private String next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void headerLoadsAndButtonsOpenTheirScreens() throws Exception {
        JSONObject me = signIn("林小满");
        me.put("ji_guan", "福建泉州");
        me.put("content", "记录家的故事");
        JSONObject other = backend.store.users.insert(obj("nickname", "阿青"));
        // One follow from the current user gives guanzhu_number "1"; with no likes seeded,
        // yes_number is "0".
        backend.store.follows.insert(obj("user_id", me.getIntValue("id"), "follow_id", other.getIntValue("id")));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFragment fragment = new MyFragment();
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View v = fragment.getView();
        await(() -> "林小满".equals(((TextView) v.findViewById(R.id.my_name)).getText().toString()));
        assertEquals("福建泉州", ((TextView) v.findViewById(R.id.my_place)).getText().toString());
        assertEquals("记录家的故事", ((TextView) v.findViewById(R.id.my_letter)).getText().toString());
        assertEquals("1", ((TextView) v.findViewById(R.id.guanzhu_number)).getText().toString());
        assertEquals("0", ((TextView) v.findViewById(R.id.yes_number)).getText().toString());

        // ids and screens are paired by index, so tapping ids[i] must start screens[i].
        int[] ids = {R.id.my_head, R.id.yes, R.id.my_guanzhu, R.id.my_zongqin, R.id.my_jiapu};
        Class<?>[] screens = {EditDataActivity.class, MyLikeActivity.class, FansActivity.class,
                WelcomeReturnHomeActivity.class, MyGenogramActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(v.findViewById(ids[i]));
            assertEquals(screens[i].getName(), next());
        }
        // my_zongqin appears again because the popup has its own view with that id, looked up in
        // the popup content, and it opens CreateClanActivity instead.
        int[] menu = {R.id.my_shezhi, R.id.my_fankui, R.id.my_qianbao, R.id.my_guanlian, R.id.my_zongqin};
        Class<?>[] menuScreens = {SetActivity.class, FeedbackAndHelpActivity.class, WalletActivity.class,
                RelevanceUserActivity.class, CreateClanActivity.class};
        for (int i = 0; i < menu.length; i++) {
            // The menu is reopened on every round and the latest popup window is used, since a
            // tapped entry starts a new screen.
            click(v.findViewById(R.id.mine_more_btn));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            click(popup.getContentView().findViewById(menu[i]));
            assertEquals(menuScreens[i].getName(), next());
        }
    }
}
