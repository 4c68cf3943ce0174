/*
 * Tests the 相册 sub-tab of the 我的 tab, which lists only the signed-in user's albums. Tap,
 * long-press menu and the add button are driven through the grid, and the albums table and the
 * next started activity are checked after each step. The static myTabPage helper reaches the
 * sub-fragment by selecting tab 3 of HomeActivity. It then waits for MyNewFragment, then for the
 * wanted child fragment, because each is attached asynchronously.
 */
package com.example.memoryproject.home.my.fragment;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.fragment.MyNewFragment;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.photo.activity.AddActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My albums grid (PhotoFragment, sub-tab 相册 of the 我的 tab): open, pin, delete, make a new one. */
public class PhotoFragmentTest extends MineTest {

    /** The sub-tab of the 我的 tab of the given class, once the 我的 tab is open. */
    static <T extends Fragment> T myTabPage(Class<T> type) throws Exception {
        // A fresh HomeActivity per call; tab index 3 is the 我的 tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(3).select();
        // The outer fragment must exist before its child manager can be searched, hence two waits
        // in this order.
        await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyNewFragment));
        MyNewFragment my = (MyNewFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyNewFragment).findFirst().get();
        await(() -> my.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        // Returns the first child fragment of the requested type once the wait above has seen it.
        return type.cast(my.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void albumsOpenPinAndDelete() throws Exception {
        JSONObject me = signIn("林小满");
        int id = me.getIntValue("id");
        JSONObject spring = backend.store.table("albums").insert(obj("user_id", id, "title", "春游", "cover", "a.png", "chakan", 1, "zd", 0));
        JSONObject summer = backend.store.table("albums").insert(obj("user_id", id, "title", "夏至", "cover", "b.png", "chakan", 1, "zd", 0));
        // An album of a different user id must not appear, so the grid holds two items, not three.
        backend.store.table("albums").insert(obj("user_id", id + 1, "title", "别人的", "cover", "c.png", "zd", 0));
        PhotoFragment page = myTabPage(PhotoFragment.class);
        RecyclerView grid = page.getView().findViewById(R.id.rv_gird);
        await(() -> count(grid) == 2);
        // The later-inserted album is listed first.
        assertTrue(texts(item(grid, 0)).startsWith("夏至"));

        // Item 0 is summer, so the details screen must receive summer's id as a string extra.
        tapItem(grid, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(summer.getString("id"), next.getStringExtra("id"));

        // Item 1 is spring; pinning it moves it to the front and shows its top badge.
        longPressItem(grid, 1);
        tapInDialog("置顶相册");
        await(() -> "置顶成功".equals(toast()) && texts(item(grid, 0)).startsWith("春游"));
        assertEquals(View.VISIBLE, item(grid, 0).findViewById(R.id.iv_is_top).getVisibility());
        // The pin is written into spring's stored row, with zd changing from 0 to 1.
        assertEquals(1, spring.getIntValue("zd"));

        // After the pin, item 1 is now summer, which is the album deleted here.
        longPressItem(grid, 1);
        tapInDialog("删除相册");
        await(() -> "删除成功".equals(toast()) && count(grid) == 1);
        // The deleted album's row is gone from the store, so get() returns null.
        assertEquals(null, backend.store.table("albums").get(summer.getIntValue("id")));

        // The add button starts AddActivity to make a new album.
        click(page.getView().findViewById(R.id.jishi_cz));
        assertEquals(AddActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
