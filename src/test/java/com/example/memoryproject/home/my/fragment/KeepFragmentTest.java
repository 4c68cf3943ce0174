/*
 * Checks the stories grid, `KeepFragment`, in two hosts. On the user's own tab, stories are listed
 * newest first and a tap opens the record detail. A long press offers pinning and deleting, both
 * confirmed by toasts and by the grid updating. `jishi_cz` opens the publish screen. Inside
 * `OthersInfoActivity` for another user, only that user's stories with `chakan` 1 appear, the
 * publish button is hidden and long presses are not handled.
 */
package com.example.memoryproject.home.my.fragment;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Stories grid (KeepFragment): my own under the 我的 tab (open, pin, delete), another user's read-only. */
public class KeepFragmentTest extends MineTest {

    private JSONObject note(int userId, String title, int chakan) {
        // Every note has one image and starts with `zd` and `bofan` at 0. Only the title, owner
        // and `chakan` vary between calls.
        return backend.store.table("notes").insert(obj("user_id", userId, "title", title, "content", "正文",
                "imgs", JSONArray.parseArray("[\"uploads/n.png\"]"), "chakan", chakan, "zd", 0, "bofan", 0));
    }

    @Test
    public void myStoriesOpenPinAndDelete() throws Exception {
        int me = signIn("林小满").getIntValue("id");
        JSONObject first = note(me, "第一篇", 1);
        JSONObject second = note(me, "第二篇", 0);
        KeepFragment page = PhotoFragmentTest.myTabPage(KeepFragment.class);
        RecyclerView grid = page.getView().findViewById(R.id.rv_gird);
        await(() -> count(grid) == 2);
        // The second note was inserted later, so it comes first: the grid is newest first.
        assertTrue(texts(item(grid, 0)).startsWith("第二篇"));

        // Index 1 is the older note, and its id is passed to the detail screen as a string extra.
        tapItem(grid, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecordDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getString("id"), next.getStringExtra("id"));

        longPressItem(grid, 1);
        tapInDialog("置顶日志");
        // Pinning the older note, at index 1, must move it to index 0, so the grid is re-read
        // after the success toast.
        await(() -> "置顶成功".equals(toast()) && texts(item(grid, 0)).startsWith("第一篇"));
        // After the pin, index 1 holds the newer note. That note is the one deleted, as the store
        // check below confirms.
        longPressItem(grid, 1);
        tapInDialog("删除日志");
        await(() -> "删除成功".equals(toast()) && count(grid) == 1);
        assertEquals(null, backend.store.table("notes").get(second.getIntValue("id")));

        click(page.getView().findViewById(R.id.jishi_cz));
        assertEquals(PublicImageTextActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUsersStoriesShowOnlyPublicOnesReadOnly() throws Exception {
        signIn("林小满");
        JSONObject other = backend.store.users.insert(obj("nickname", "阿青", "avatar", "", "ji_guan", "", "bj_img", "", "content", ""));
        note(other.getIntValue("id"), "公开的", 1);
        note(other.getIntValue("id"), "匿名的", 0);
        // Page 2 of the profile screen is the stories tab. The user id is passed as a string.
        OthersInfoActivity screen = Robolectric.buildActivity(OthersInfoActivity.class, new Intent()
                .putExtra("uid", other.getString("id")).putExtra("fromLineageBtn", true).putExtra("current_page", 2)).setup().get();
        // The fragment is created asynchronously by the profile screen, so the test waits for a
        // `KeepFragment` to be attached before looking it up.
        await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof KeepFragment));
        KeepFragment page = (KeepFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof KeepFragment).findFirst().get();
        RecyclerView grid = page.getView().findViewById(R.id.rv_gird);
        await(() -> count(grid) == 1);
        assertTrue(texts(item(grid, 0)).startsWith("公开的"));
        assertEquals(View.GONE, page.getView().findViewById(R.id.jishi_cz).getVisibility());
        // `longPressItem` returns false when the long press is not consumed: other users' stories
        // offer no pin or delete menu.
        assertFalse(longPressItem(grid, 0));
    }
}
