package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static com.example.memoryproject.home.HomeData.follow;
import static com.example.memoryproject.home.HomeData.size;
import static com.example.memoryproject.home.HomeData.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.HomeData;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.my.adapter.LineageAdapter;
import com.example.memoryproject.home.my.adapter.NodeGridAdapter;
import com.example.memoryproject.home.my.fragment.FamilyTreeFragment;
import com.example.memoryproject.home.my.fragment.KeepFragment;
import com.example.memoryproject.home.my.fragment.LineageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** Users I follow, another user's profile with its tabs (family tree page). */
public class OthersInfoActivityTest extends BackendTest {

    /**
     * Casts to TextView, so it must only be given text views.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Returns the first attached fragment of the class, or null. Tabs that are created later need
     * a wait before this finds them.
     */
    private static Fragment fragment(OthersInfoActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void profileShowsUserFollowsUnfollowsAndOpensChat() throws Exception {
        signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        // Sets the signature on the user object that user returned, which the profile then shows
        // in tv_sign, so it is set before the screen loads.
        ann.put("content", "hello");
        OthersInfoActivity page = Robolectric.buildActivity(OthersInfoActivity.class,
                new Intent().putExtra("uid", ann.getString("id"))).setup().get();
        View follow = page.findViewById(R.id.td_follow);
        await(() -> text(page.findViewById(R.id.tv_nickname)).equals("Ann"));
        assertEquals("hello", text(page.findViewById(R.id.tv_sign)));
        assertEquals("关注TA", text(follow));
        // Each click toggles. The first click adds one follows row and shows a success toast, and
        // the second click removes that row.
        click(follow);
        await(() -> text(follow).equals("已关注"));
        assertEquals("关注成功", toast());
        assertEquals(1, backend.store.follows.rows.size());
        click(follow);
        await(() -> text(follow).equals("关注TA"));
        assertEquals("取关成功", toast());
        assertEquals(0, backend.store.follows.rows.size());
        // The chat intent carries the user id as the int extra receive_id, plus the nickname.
        click(page.findViewById(R.id.td_chat));
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(MyChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann.getIntValue("id"), chat.getIntExtra("receive_id", 0));
        assertEquals("Ann", chat.getStringExtra("nickname"));
    }

    @Test
    public void chatAndFollowOnAProfileThatDidNotLoadDoNothing() throws Exception {
        signIn(user(backend, "me"));
        // 999 matches no seeded user, so the profile request returns nothing to show.
        OthersInfoActivity page = Robolectric.buildActivity(OthersInfoActivity.class,
                new Intent().putExtra("uid", "999")).setup().get();
        // Waits until the OkGo client has no running calls, so the profile request has finished
        // before the buttons are clicked.
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> requests.runningCallsCount() == 0);
        click(page.findViewById(R.id.td_chat));
        click(page.findViewById(R.id.td_follow));
        // No chat screen was started and no follows row was written.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(0, backend.store.follows.rows.size());
    }

    @Test
    public void profileTabsShowThatUsersFamilyTreeAndStories() throws Exception {
        signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        // Ann owns one active clan and is an active member of it, and she has one note with chakan
        // set to 1 and one image. These feed the lineage and stories tabs.
        JSONObject clan = backend.store.table("clans").insert(obj("user_id", ann.getIntValue("id"), "clan_name", "王氏宗亲会", "status", 1));
        backend.store.table("clan_members").insert(obj("clan_id", clan.getIntValue("id"), "user_id", ann.getIntValue("id"), "status", 1));
        backend.store.table("notes").insert(obj("user_id", ann.getIntValue("id"), "title", "公开的", "imgs", "[\"uploads/n.png\"]", "chakan", 1));
        OthersInfoActivity page = Robolectric.buildActivity(OthersInfoActivity.class, new Intent()
                .putExtra("uid", ann.getString("id")).putExtra("fromLineageBtn", true).putExtra("current_page", 2)).setup().get();
        ViewPager tabs = page.findViewById(R.id.vp_tab);
        // current_page 2 opens the screen on the stories tab.
        assertEquals(2, tabs.getCurrentItem());
        View stories = fragment(page, KeepFragment.class).getView();
        // On another user's profile the stories edit control stays hidden.
        assertEquals(View.GONE, stories.findViewById(R.id.jishi_cz).getVisibility());
        RecyclerView grid = stories.findViewById(R.id.rv_gird);
        await(() -> size(grid) == 1);
        assertEquals("公开的", ((NodeGridAdapter) grid.getAdapter()).getItem(0).getNames());
        tabs.setCurrentItem(1);
        RecyclerView clans = fragment(page, LineageFragment.class).getView().findViewById(R.id.rv_lineage);
        await(() -> size(clans) == 1);
        assertEquals("王氏宗亲会", ((LineageAdapter) clans.getAdapter()).getItem(0).getClan_name());
        tabs.setCurrentItem(0);
        // The family tree fragment is only looked up after switching back to its tab, so the test
        // waits until it is attached.
        await(() -> fragment(page, FamilyTreeFragment.class) != null);
        WebView web = fragment(page, FamilyTreeFragment.class).getView().findViewById(R.id.web_family_tree);
        ShadowWebView shadow = shadowOf(web);
        // The tree page address ends with the viewed user's id.
        assertEquals("https://web.sample-host.example/dist/#/?uid=" + ann.getString("id"), shadow.getLastLoadedUrl());
        // Calls the client's page-finished callback directly, which makes the screen evaluate
        // JavaScript that mentions author.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastEvaluatedJavascript().contains("author"));
        // A js-scheme look URL with a money parameter is handled by the client, which answers with
        // a toast.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "js://api.sample-host.example/look?money=5");
        assertEquals("暂未开通", toast());
    }

    @Test
    public void followedUsersListMarksMutualAndSearches() throws Exception {
        JSONObject me = signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        follow(backend, me, ann);
        follow(backend, me, user(backend, "Bob"));
        follow(backend, ann, me);
        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        RecyclerView list = fans.findViewById(R.id.rv_chart);
        // Bob's row comes first and Ann's second, as the labels and Ann's 谱号 below show.
        await(() -> size(list) == 2);
        assertEquals("已关注TA", text(HomeData.row(list, 0, R.id.tv_lineage_look)));
        assertEquals("相互关注", text(HomeData.row(list, 1, R.id.tv_lineage_look)));
        assertEquals("谱号：" + ann.getString("yp_num"), text(HomeData.row(list, 1, R.id.tv_lineage_cont)));
        EditText box = fans.findViewById(R.id.et_select);
        // A partial name with spaces around it; only Ann remains afterwards, so the filter matches
        // part of the nickname without those spaces.
        box.setText(" An ");
        pressKeyboardAction(box);
        await(() -> size(list) == 1);
        assertEquals("Ann", text(HomeData.row(list, 0, R.id.tv_lineage_title)));
    }
}
