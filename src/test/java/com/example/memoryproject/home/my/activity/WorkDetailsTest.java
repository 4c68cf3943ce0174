/*
 * Tests the album and story detail screens, the comment page, the liked-works grid and the
 * full-screen photo view. Rows are made with the HomeData helpers user, album and note, and lists
 * are worked through size, row, itemClick and childClick. player reads the activity's private
 * player field by reflection so its ShadowMediaPlayer state can be checked. Media sources are
 * registered with ShadowMediaPlayer before a screen is built, so preparing them succeeds or throws
 * as arranged.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static com.example.memoryproject.home.HomeData.album;
import static com.example.memoryproject.home.HomeData.childClick;
import static com.example.memoryproject.home.HomeData.itemClick;
import static com.example.memoryproject.home.HomeData.note;
import static com.example.memoryproject.home.HomeData.row;
import static com.example.memoryproject.home.HomeData.size;
import static com.example.memoryproject.home.HomeData.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;

/** Works I liked, album and story details with likes and music, comments, full-screen photo. */
public class WorkDetailsTest extends BackendTest {

    /**
     * Builds and sets up the activity with one string extra, usually the work's id.
     */
    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        return Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Looks only in the activity's own class and throws NoSuchFieldException when no field named
     * player is declared there.
     */
    private static MediaPlayer player(Activity a) throws Exception {
        Field f = a.getClass().getDeclaredField("player");
        f.setAccessible(true);
        return (MediaPlayer) f.get(a);
    }

    @Test
    public void albumShowsPagesPlaysMusicAndTogglesLike() throws Exception {
        JSONObject me = signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        JSONObject a = album(backend, ann, "Trip", "2026-05-01 10:00:00");
        a.put("music", "uploads/m/song.mp3");
        // Ann's like and comment start both counters at 1.
        backend.store.likes.insert(obj("user_id", ann.getIntValue("id"), "p_type", 1, "z_id", a.getIntValue("id")));
        backend.store.table("comments").insert(obj("user_id", ann.getIntValue("id"), "z_id", a.getIntValue("id"), "p_type", 1,
                "content", "nice", "create_time", "2026-05-01 11:00:00"));
        // A 1000 ms media entry is registered for the song's full URL so the player can prepare
        // and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://test.api.example/uploads/m/song.mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        PhotoDetailsActivity photo = open(PhotoDetailsActivity.class, "id", a.getString("id"));
        await(() -> text(photo, R.id.tv_common_title).equals("Trip"));
        assertEquals("1", text(photo, R.id.tv_like_num));
        assertEquals("1", text(photo, R.id.tv_talk_num));
        assertEquals(1, ((RecyclerView) photo.findViewById(R.id.rv_photo_box)).getAdapter().getItemCount());
        // The music starts without a tap and loops.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(photo)).getState());
        assertTrue(player(photo).isLooping());
        // rl_opt_one toggles my like: the count goes to 2 with one like row for me, then back to
        // 1. rl_opt_three only shows a toast, and rl_opt_two opens comments with status 1 for an
        // album.
        tap(photo, R.id.rl_opt_one);
        await(() -> text(photo, R.id.tv_like_num).equals("2"));
        assertEquals(1, backend.store.likes.count(r -> r.getIntValue("user_id") == me.getIntValue("id")));
        tap(photo, R.id.rl_opt_one);
        await(() -> text(photo, R.id.tv_like_num).equals("1"));
        tap(photo, R.id.rl_opt_three);
        assertEquals("暂未开通", toast());
        tap(photo, R.id.rl_opt_two);
        Intent comments = shadowOf(photo).getNextStartedActivity();
        assertEquals(CommentOnActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(a.getString("id"), comments.getStringExtra("z_id"));
        assertEquals("1", comments.getStringExtra("status"));
    }

    @Test
    public void storyShowsTextImagesViewerAndTogglesLike() throws Exception {
        signIn(user(backend, "me"));
        JSONObject n = note(backend, user(backend, "Ann"), "A day out", "2026-05-02 10:00:00");
        RecordDetailsActivity story = open(RecordDetailsActivity.class, "id", n.getString("id"));
        await(() -> text(story, R.id.tv_content).equals("A day out"));
        // The year box shows the year, and the time box shows day/month of the note's time, as in
        // 02/05.
        assertEquals("2026", text(story, R.id.tv_year_box));
        assertEquals("02/05", text(story, R.id.tv_time_box));
        RecyclerView images = story.findViewById(R.id.recycler_imgs);
        assertEquals(2, size(images));
        // Tapping an image opens a dialog viewer. It is dismissed so the following taps reach the
        // activity.
        itemClick(images, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(story, R.id.rl_opt_one);
        await(() -> text(story, R.id.tv_like_num).equals("1"));
        assertTrue(story.findViewById(R.id.tv_like_num).isSelected());
        tap(story, R.id.rl_opt_two);
        // Comments on a story are opened with status 2, where an album uses 1.
        assertEquals("2", shadowOf(story).getNextStartedActivity().getStringExtra("status"));
    }

    @Test
    public void storyLeftBeforeItsReplyPlaysNothing() throws Exception {
        signIn(user(backend, "me"));
        JSONObject n = note(backend, user(backend, "Ann"), "A day out", "2026-05-02 10:00:00");
        n.put("music", "uploads/m/song.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://server.example/uploads/m/song.mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<RecordDetailsActivity> story;
        // Per the test's name, the story's reply is held back until the screen has been set up,
        // left through iv_back_btn and destroyed. This thread holds the store's monitor for that
        // whole span.
        synchronized (backend.store) {
            story = Robolectric.buildActivity(RecordDetailsActivity.class, new Intent().putExtra("id", n.getString("id"))).setup();
            tap(story.get(), R.id.iv_back_btn);
            story.pause().stop().destroy();
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the late reply has been handled, the player must be in END rather than started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(story.get())).getState());
    }

    @Test
    public void missingWorkAndUnplayableMusicLeaveTheScreen() throws Exception {
        JSONObject ann = signIn(user(backend, "Ann"));
        JSONObject n = note(backend, ann, "A day out", "2026-05-02 10:00:00");
        n.put("music", "uploads/m/bad.mp3");
        // Preparing bad.mp3 throws an IOException, which must lead to the unsupported-audio toast.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://server.example/uploads/m/bad.mp3"), new IOException("codec"));
        RecordDetailsActivity story = open(RecordDetailsActivity.class, "id", n.getString("id"));
        await(() -> "不支持您的音频".equals(toast()));
        // No work has id 99, so the title stays empty. A like tap changes neither the shown count
        // nor the likes table.
        PhotoDetailsActivity photo = open(PhotoDetailsActivity.class, "id", "99");
        String likes = text(photo, R.id.tv_like_num);
        tap(photo, R.id.rl_opt_one);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(photo, R.id.tv_common_title));
        assertEquals(likes, text(photo, R.id.tv_like_num));
        assertEquals(0, backend.store.likes.rows.size());
    }

    @Test
    public void commentsListPostAndLike() throws Exception {
        JSONObject me = signIn(user(backend, "me"));
        JSONObject a = album(backend, user(backend, "Ann"), "Trip", "2026-05-01 10:00:00");
        backend.store.table("comments").insert(obj("user_id", 2, "z_id", a.getIntValue("id"), "p_type", 1,
                "content", "nice", "create_time", "2026-05-01 11:00:00"));
        CommentOnActivity page = Robolectric.buildActivity(CommentOnActivity.class,
                new Intent().putExtra("z_id", a.getString("id")).putExtra("status", "1")).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_comment);
        await(() -> size(list) == 1);
        // An empty input is refused with a toast before any comment is stored.
        tap(page, R.id.tv_send);
        assertEquals("输入不能为空", toast());
        ((EditText) page.findViewById(R.id.et_words)).setText("lovely");
        tap(page, R.id.tv_send);
        await(() -> size(list) == 2);
        // The new comment is listed first, the input is cleared, and the stored row carries my
        // user id.
        assertEquals("lovely", ((TextView) row(list, 0, R.id.tv_comment_content)).getText().toString());
        assertEquals("", text(page, R.id.et_words));
        assertEquals(me.getIntValue("id"), backend.store.table("comments").rows.get(1).getIntValue("user_id"));
        // Liking the older comment at position 1 changes its label to 点赞1 and stores a like with
        // p_type 0. Albums use p_type 1 and stories use 2.
        childClick(list, 1, R.id.tv_comment_favor);
        await(() -> ((TextView) row(list, 1, R.id.tv_comment_favor)).getText().toString().equals("点赞1"));
        assertEquals(0, backend.store.likes.rows.get(0).getIntValue("p_type"));
    }

    @Test
    public void likedWorksGridOpensEach() throws Exception {
        JSONObject me = signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        JSONObject a = album(backend, ann, "Trip", "2026-05-01 10:00:00");
        JSONObject n = note(backend, ann, "A day out", "2026-05-02 10:00:00");
        backend.store.likes.insert(obj("user_id", me.getIntValue("id"), "p_type", 1, "z_id", a.getIntValue("id"), "create_time", "2026-05-03 10:00:00"));
        backend.store.likes.insert(obj("user_id", me.getIntValue("id"), "p_type", 2, "z_id", n.getIntValue("id"), "create_time", "2026-05-04 10:00:00"));
        // Ann's like on the story only raises its count to 2; her likes never add tiles to my
        // grid.
        backend.store.likes.insert(obj("user_id", ann.getIntValue("id"), "p_type", 2, "z_id", n.getIntValue("id")));
        MyLikeActivity likes = Robolectric.buildActivity(MyLikeActivity.class).setup().get();
        RecyclerView grid = likes.findViewById(R.id.rv_chart);
        await(() -> size(grid) == 2);
        assertEquals("2", ((TextView) row(grid, 0, R.id.tv_like)).getText().toString());
        itemClick(grid, 0);
        Intent story = shadowOf(likes).getNextStartedActivity();
        assertEquals(RecordDetailsActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(n.getString("id"), story.getStringExtra("id"));
        itemClick(grid, 1);
        assertEquals(PhotoDetailsActivity.class.getName(), shadowOf(likes).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoViewShowsTheImageFullScreen() {
        PhotoViewActivity view = open(PhotoViewActivity.class, "url", "https://test.example/uploads/a/x.png");
        // The full-screen view hides the title, and its back button finishes the activity.
        assertEquals(View.GONE, view.findViewById(R.id.tv_common_title).getVisibility());
        tap(view, R.id.ll_common_back);
        assertTrue(view.isFinishing());
    }
}
