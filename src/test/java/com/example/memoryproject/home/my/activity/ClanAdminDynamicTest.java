/*
 * Drives the clan dynamic screens under Robolectric against the in-process backend that
 * ClanAdminBase signs into as the clan's manager. Each test seeds rows through the backend store,
 * builds a screen, and taps through lists, dialogs, popups and the faked photo picker. It then
 * checks toasts, whether the screen finished, and the stored dynamics and uploads. Review tests go
 * from the management list to the detail screen by replaying the intent the list started. Publish
 * tests go from the image cell's popup to the picker answer, the upload, the text and the save
 * button, and read the store's rows directly to see what each screen sent.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Reviewing, viewing, deleting and publishing clan dynamics; the legacy publish screens. */
public class ClanAdminDynamicTest extends ClanAdminBase {

    /**
     * Seeds a pending dynamic (status 0) by the given author in the managed clan, with one image
     * given as a JSON array string and an epoch-seconds create_time; the assertions read the
     * returned row object, so later status changes made by the backend show up on it.
     */
    private JSONObject dynamic(JSONObject author, String content) {
        return backend.store.table("dynamics").insert(obj("clan_id", clanId, "user_id", author.getIntValue("id"), "content", content,
                "img", "[\"uploads/avatar/default.png\"]", "status", 0, "create_time", "1700000000"));
    }

    /**
     * Counts the list's items through the BaseQuickAdapter's data rather than its laid-out
     * children, so it works before layout and reaches zero once every row has been removed.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void reviewApprovesAndRejectsPendingDynamics() throws Exception {
        JSONObject author = member("族人", 1);
        JSONObject first = dynamic(author, "第一条");
        JSONObject second = dynamic(author, "第二条");
        // With both dynamics pending, the review list loads both, and the one inserted last sits
        // at position 0, as the status checks below show.
        DynamicManagementActivity a = Robolectric.buildActivity(DynamicManagementActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        await(() -> rows(list) == 2);
        // Approving row 0 sets the second dynamic to status 1 and takes it off the list, so the
        // first dynamic moves up to position 0 for the reject tap.
        tap(list, 0, R.id.tv_select_agree);
        await(() -> "审核通过".equals(toast()));
        assertEquals(1, second.getIntValue("status"));
        tap(list, 0, R.id.tv_select_delete);
        await(() -> "成功拒绝".equals(toast()));
        // Rejecting stores status 2, and the list is empty because neither dynamic is pending any
        // more.
        assertEquals(2, first.getIntValue("status"));
        assertEquals(0, rows(list));
    }

    @Test
    public void ownDynamicOpensFromReviewAndIsDeleted() throws Exception {
        // A dynamic by the signed-in manager, so the detail screen offers deletion.
        dynamic(me, "我的动态");
        DynamicManagementActivity m = Robolectric.buildActivity(DynamicManagementActivity.class).setup().get();
        RecyclerView list = m.findViewById(R.id.rv_list);
        await(() -> rows(list) == 1);
        // Tapping the row's wrapper starts the detail screen; Robolectric does not launch it, so
        // its intent is replayed into a fresh DynamicDetailActivity.
        tap(list, 0, R.id.rl_wrap_tainqi);
        Intent detail = shadowOf(m).getNextStartedActivity();
        DynamicDetailActivity a = Robolectric.buildActivity(DynamicDetailActivity.class, detail).setup().get();
        assertEquals("我的动态", text(a, R.id.details_content));
        assertEquals("刪除", text(a, R.id.tv_common_save));
        click(a, R.id.tv_common_save);
        // Cancelling the confirm dialog only toasts and keeps the row; the second press then
        // deletes it, finishes the screen and empties the dynamics table.
        tapInDialog("取消");
        assertEquals("取消成功", toast());
        click(a, R.id.tv_common_save);
        tapInDialog("删除");
        await(a::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(0, backend.store.table("dynamics").count(r -> true));
    }

    @Test
    public void othersDynamicShowsNoDelete() throws Exception {
        // The author is an ordinary member, not the signed-in manager, so the detail screen hides
        // its save button entirely (GONE, not just disabled).
        dynamic(member("族人", 1), "别人的动态");
        DynamicManagementActivity m = Robolectric.buildActivity(DynamicManagementActivity.class).setup().get();
        RecyclerView list = m.findViewById(R.id.rv_list);
        await(() -> rows(list) == 1);
        tap(list, 0, R.id.rl_wrap_tainqi);
        DynamicDetailActivity a = Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.tv_common_save).getVisibility());
    }

    @Test
    public void publishWithPhotoWaitsForReview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishDynamicActivity a = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        RecyclerView images = a.findViewById(R.id.rv_images);
        // A click on the image grid's first cell opens a PopupWindow, which only exists once the
        // main looper has been idled.
        row(images, 0).findViewById(R.id.fiv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_pop_album).performClick();
        // Answers the picker with one compressed image; the screen uploads it at once, before any
        // text is typed or saved.
        pick(a);
        await(() -> backend.store.uploads.rows.size() == 1);
        // The short sleep and idle let the upload's reply reach the main thread, so the screen
        // holds the stored path before the save.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.pd_public)).setText("清明祭祖");
        click(a, R.id.tv_common_save);
        await(a::isFinishing);
        assertEquals("已发布，等待管理员审核方可展示", toast());
        // The dynamic is stored pending review (status 0) in the managed clan, and its img is a
        // one-element JSON array holding the uploaded file's stored path.
        JSONObject d = backend.store.table("dynamics").rows.get(0);
        assertEquals(0, d.getIntValue("status"));
        assertEquals(clanId, d.getIntValue("clan_id"));
        assertEquals("[\"" + backend.store.uploads.rows.get(0).getString("path") + "\"]", d.getString("img"));
    }

    @Test
    public void cameraPictureIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishDynamicActivity a = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        click(row(a.findViewById(R.id.rv_images), 0).findViewById(R.id.fiv));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pop_camera));
        // An uncompressed pick carries no compress path, only the real file path, and it is still
        // uploaded exactly once.
        pick(a, 1, false);
        await(() -> backend.store.uploads.rows.size() == 1);
    }

    @Test
    public void legacyPublishScreensOpenAndSaveNothingWithoutPhotos() throws Exception {
        // Screens and save-button ids are paired by index, so both arrays must keep the same
        // length and order.
        Class<?>[] screens = {AddNewMoneyActivity.class, DomesticActivity.class, LikePraiseActivity.class, OriginActivity.class, MigrateActivity.class};
        int[] saves = {R.id.common, R.id.domestic_baocun, R.id.likepraise_baocun, R.id.origin_baocun, R.id.migrate_baocun};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            // Saving without a photo must neither finish the screen nor store anything; the sleep
            // and idle give any background reply time to land before the check.
            click(a, saves[i]);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(a.isFinishing());
        }
        // Across all five screens, no dynamic row and no upload were created.
        assertTrue(backend.store.table("dynamics").rows.isEmpty());
        assertTrue(backend.store.uploads.rows.isEmpty());
    }

    @Test
    public void legacyPublishScreensPostToTheStoredClanAsTheSignedInUser() throws Exception {
        // Three arrays paired by index: screen, text field, save button; AddNewMoneyActivity is
        // left out because it picks through an image grid, not iv_picter.
        Class<?>[] screens = {DomesticActivity.class, LikePraiseActivity.class, OriginActivity.class, MigrateActivity.class};
        int[] texts = {R.id.domestic_public, R.id.likepraise_public, R.id.origin_public, R.id.migrate_public};
        int[] saves = {R.id.domestic_baocun, R.id.likepraise_baocun, R.id.origin_baocun, R.id.migrate_baocun};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            // A second passes between screens: the picker ignores a tap that follows the last too closely.
            // The picker ignores a tap that comes within 800 ms of the one before.
            Thread.sleep(900);
            // These screens open the source popup from a single picture view instead of an image
            // grid.
            click(a, R.id.iv_picter);
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pop_album));
            pick(a);
            ((EditText) a.findViewById(texts[i])).setText("动态" + i);
            click(a, saves[i]);
            await(a::isFinishing);
            // Each pass adds one dynamic, so row i belongs to screen i; the screens get no intent,
            // so clan_id comes from the stored pref and user_id from the signed-in session.
            JSONObject d = backend.store.table("dynamics").rows.get(i);
            assertEquals("动态" + i, d.getString("content"));
            assertEquals(clanId, d.getIntValue("clan_id"));
            assertEquals(me.getIntValue("id"), d.getIntValue("user_id"));
        }
    }

    @Test
    public void refusedPublishKeepsTheScreenAndSaysWhy() throws Exception {
        // The session ended on another device: the stored token is no longer known.
        backend.store.sessions.delete(r -> true);
        AddNewMoneyActivity a = Robolectric.buildActivity(AddNewMoneyActivity.class).setup().get();
        row(a.findViewById(R.id.rv_images), 0).findViewById(R.id.fiv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pop_album).performClick();
        pick(a, 1, false);
        ((EditText) a.findViewById(R.id.pd_public)).setText("迁徙记");
        // With every session gone, the backend refuses the save with a login message, which shows
        // as a toast while the screen stays open.
        click(a, R.id.common);
        await(() -> "请先登录".equals(toast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void legacyPublishUploadsTwoPickedPhotosAndWaitsForReview() throws Exception {
        // The change row starts hidden and only becomes visible after rl_found is tapped; tapping
        // it then starts AddNewMoneyActivity, whose intent is replayed below.
        AddNewUserActivity user = Robolectric.buildActivity(AddNewUserActivity.class).setup().get();
        assertEquals(View.GONE, user.findViewById(R.id.rl_biangeng).getVisibility());
        click(user, R.id.rl_found);
        assertEquals(View.VISIBLE, user.findViewById(R.id.rl_biangeng).getVisibility());
        click(user, R.id.rl_biangeng);
        AddNewMoneyActivity a = Robolectric.buildActivity(AddNewMoneyActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
        row(a.findViewById(R.id.rv_images), 0).findViewById(R.id.fiv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pop_album).performClick();
        // Two uncompressed picks give two uploads; the loop below checks that the saved img array
        // lists both stored paths without depending on their order.
        pick(a, 2, false);
        ((EditText) a.findViewById(R.id.pd_public)).setText("迁徙记");
        click(a, R.id.common);
        await(a::isFinishing);
        assertEquals(2, backend.store.uploads.rows.size());
        JSONObject d = backend.store.table("dynamics").rows.get(0);
        assertEquals("迁徙记", d.getString("content"));
        assertEquals(clanId, d.getIntValue("clan_id"));
        assertEquals(0, d.getIntValue("status"));
        assertEquals(2, com.alibaba.fastjson.JSON.parseArray(d.getString("img")).size());
        for (JSONObject upload : backend.store.uploads.rows) {
            assertTrue(d.getString("img").contains(upload.getString("path")));
        }
    }
}
