/*
 * Tests AddActivity, which builds an album from template pages, a replaced page picture, music, an
 * added page, a reorder and publish, against the backend store. ShadowMediaPlayer records every
 * player the screen creates so tests can check its source, state and looping. Its static state is
 * reset after each test. open() seeds templates and waits for the two pages of template 3, and
 * later steps index into that page list. Music comes either through the music_url preference, read
 * on resume, or from an own file that is uploaded first. The server base plus the stored path
 * becomes the player's data source.
 */
package com.example.memoryproject.home.my.photo.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.MyMusicActivity;
import com.example.memoryproject.utils.db.ItemTouchListener;
import com.example.memoryproject.utils.PrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Making an album (AddActivity): template pages, a page picture, music, a new page, order, publish. */
public class AddActivityTest extends MineTest {

    /**
     * Shadows and real players in creation order, filled by the create listener; index 0 is the
     * screen's first player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final List<MediaPlayer> mediaPlayers = new ArrayList<>();
    private ActivityController<AddActivity> controller;
    private AddActivity screen;
    private RecyclerView pages;

    @Before
    public void players() {
        // Streams on the backend play; the player of each screen is kept to look at.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Every MediaPlayer created during a test is recorded here, with its shadow.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            mediaPlayers.add(player);
            players.add(shadow);
        });
    }

    @After
    public void noPlayers() {
        // Clears the provider, listener and added media info so they do not leak into the next
        // test.
        ShadowMediaPlayer.resetStaticState();
    }

    private void open() throws Exception {
        signIn("林小满");
        // Two pages for template 3, each with a desc and an img_donghua value of 1 or 2.
        for (int i = 1; i <= 2; i++) {
            backend.store.table("album_template_pics").insert(obj("t_id", 3, "pic", "uploads/tpl" + i + ".png",
                    "desc", "第" + i + "页", "img_donghua", i));
        }
        // A picture of template 4 that must not appear, so the screen shows two pages, not three.
        backend.store.table("album_template_pics").insert(obj("t_id", 4, "pic", "uploads/other.png"));
        controller = Robolectric.buildActivity(AddActivity.class).setup();
        screen = controller.get();
        pages = screen.findViewById(R.id.rv_photo_box);
        // Waits for the async template load; tests assume exactly these two pages at positions 0
        // and 1.
        await(() -> count(pages) == 2);
    }

    /**
     * Copies the backend's default avatar bytes into a cache file, so the upload reads a real
     * image.
     */
    private File file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), backend.store.files.get("uploads/avatar/default.png"));
        return f;
    }

    @SuppressWarnings("unchecked")
    private List<Object> pageList() {
        // The adapter's backing list, so tests can read the page beans directly rather than the
        // views.
        return (List<Object>) (List<?>) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) pages.getAdapter()).getData();
    }

    @Test
    public void templatePagesLoadAndEditModeShowsThem() throws Exception {
        open();
        assertEquals("uploads/tpl1.png", ((com.example.memoryproject.model.PhotoTempBean) pageList().get(0)).getPic());
        // tv_begin_option enters edit mode, in which the page list and the add-page button are
        // shown and the cover overlay is hidden.
        click(screen.findViewById(R.id.tv_begin_option));
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.td_add_page).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_photo_cover_all).getVisibility());
    }

    @Test
    public void pagePictureIsReplacedByTheUploadedOne() throws Exception {
        open();
        click(screen.findViewById(R.id.tv_begin_option));
        // Replaces page 1's picture; the picker is started with request code 188.
        tapInItem(pages, 1, R.id.iv_update_bg);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        // A picture the picker did not compress is sent as it is.
        LocalMedia media = new LocalMedia();
        // Only realPath is set; the screen must upload that file as it is.
        media.setRealPath(file("page.png").getPath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        com.example.memoryproject.model.PhotoTempBean page = (com.example.memoryproject.model.PhotoTempBean) pageList().get(1);
        // The page bean's pic changes to the upload's path once the upload returns.
        await(() -> page.getPic().startsWith("uploads/attachment/"));
        assertEquals(backend.store.uploads.rows.get(0).getString("path"), page.getPic());
    }

    @Test
    public void systemMusicComesBackThroughThePrefAndPlaysInALoop() throws Exception {
        open();
        click(screen.findViewById(R.id.td_add_music));
        tapInDialog("系统音乐");
        assertEquals(MyMusicActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The system music screen hands the track back by this preference, which the screen reads
        // on resume.
        PrefsUtils.putString2(MyApp.getContext(), "music_url", "uploads/music/song.mp3");
        // A stream that takes five seconds to prepare does not hold the screen meanwhile.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://server.example/uploads/music/song.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 5000));
        // Measured on the simulated clock: resume must return in under the five-second prepare
        // delay, so preparing does not block it.
        long before = SystemClock.uptimeMillis();
        controller.pause().resume();
        assertTrue(SystemClock.uptimeMillis() - before < 5000);
        // Advancing the main looper by five seconds lets the delayed prepare finish and playback
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ShadowMediaPlayer player = players.get(0);
        // The player's source is the server base with the stored relative path appended.
        assertEquals(DataSource.toDataSource("https://server.example/uploads/music/song.mp3"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The music is set to loop.
        assertTrue(mediaPlayers.get(0).isLooping());
    }

    /** Picks the user's own music in the audio picker the screen opens; a file's upload starts at once. */
    private void pickOwnMusic(Uri audio) throws Exception {
        // Storage permissions are granted each time, so the own-music path opens the chooser
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.td_add_music));
        tapInDialog("自定义音乐");
        ShadowActivity.IntentForResult audioPicker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(17, audioPicker.requestCode);
        assertEquals("audio/*", audioPicker.intent.getType());
        // Returns the given Uri as the chosen audio; for a file Uri the upload starts from this
        // result.
        shadowOf(screen).receiveResult(audioPicker.intent, Activity.RESULT_OK, new Intent().setData(audio));
    }

    @Test
    public void ownMusicPickedAfterASystemTrackIsTheOnePublished() throws Exception {
        open();
        PrefsUtils.putString2(MyApp.getContext(), "music_url", "uploads/music/song.mp3");
        // A system track is set first, so the own upload below must replace it.
        controller.pause().resume();
        pickOwnMusic(Uri.fromFile(file("song.mp3")));
        await(() -> backend.store.uploads.rows.size() == 1);
        settle();
        // A second resume after the upload does not bring the system track back: the album keeps
        // the own file.
        controller.pause().resume();
        click(screen.findViewById(R.id.ll_publish_photo));
        inputInDialog("春游记");
        await(screen::isFinishing);
        assertEquals(backend.store.uploads.rows.get(0).getString("path"), backend.store.table("albums").rows.get(0).getString("music"));
    }

    @Test
    public void ownMusicArrivingAfterTheScreenClosedDoesNotPlay() throws Exception {
        open();
        // The pick, back press and destroy all happen while this thread holds backend.store's
        // monitor; the test relies on the upload reply arriving only after the screen is gone.
        synchronized (backend.store) {
            pickOwnMusic(Uri.fromFile(file("song.mp3")));
            screen.onBackPressed();
            controller.pause().stop().destroy();
        }
        await(() -> backend.store.uploads.rows.size() == 1);
        settle();
        // The player never leaves IDLE, so the late upload did not start playback on the closed
        // screen.
        assertEquals(ShadowMediaPlayer.State.IDLE, players.get(0).getState());
    }

    @Test
    public void ownAudioFileIsUploadedAndPlayed() throws Exception {
        open();
        pickOwnMusic(Uri.fromFile(file("song.mp3")));
        // Playback starts only after the upload, so the test waits for STARTED before reading the
        // path.
        await(() -> players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        String path = backend.store.uploads.rows.get(0).getString("path");
        assertEquals(DataSource.toDataSource("https://server.example/" + path), players.get(0).getDataSource());
    }

    @Test
    public void unreadableMusicAndFilesWithoutAPathShowWhy() throws Exception {
        open();
        // Preparing this source throws, and the screen reports the unsupported audio with a toast.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://server.example/uploads/music/bad.mp3"), new IOException("unsupported"));
        PrefsUtils.putString2(MyApp.getContext(), "music_url", "uploads/music/bad.mp3");
        controller.pause().resume();
        assertEquals("不支持您的音频", toast());
        pickOwnMusic(Uri.parse("content://media/external/audio/media/7"));
        assertEquals("请把文件放到目录下（如：Music或Download）", toast());
    }

    @Test
    public void addedPageIsAppendedReorderedAndPublished() throws Exception {
        open();
        click(screen.findViewById(R.id.tv_begin_option));
        click(screen.findViewById(R.id.td_add_page));
        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        // The add-page screen is started with request code 10; its intent is then used to build
        // that screen directly.
        assertEquals(10, add.requestCode);
        AddNewActivity newPage = Robolectric.buildActivity(AddNewActivity.class, add.intent).setup().get();
        click(newPage.findViewById(R.id.bfyxxs));
        // The two clicks on the new page screen finish it with a result, and a toast tells the
        // user to sort.
        click(newPage.findViewById(R.id.txtyxxs));
        assertTrue(newPage.isFinishing());
        assertEquals("添加成功,请点击左下方进行排序", toast());
        // The new screen's result code and intent are passed back to AddActivity by hand,
        // appending a third page.
        shadowOf(screen).receiveResult(add.intent, shadowOf(newPage).getResultCode(), shadowOf(newPage).getResultIntent());
        assertEquals(3, count(pages));

        // Sorting: the popup lists the pages; dragging the new last page to the front moves it there.
        click(screen.findViewById(R.id.td_order_by));
        RecyclerView order = (RecyclerView) all(dialog(), RecyclerView.class).get(0);
        ItemTouchListener dragged = (ItemTouchListener) order.getAdapter();
        // Two moves, 2 to 1 and then 1 to 0, take the new last page to the front.
        dragged.onItemMove(2, 1);
        dragged.onItemMove(1, 0);
        click(dialog().findViewById(R.id.ll_close));

        PrefsUtils.putString2(MyApp.getContext(), "music_url", "uploads/music/song.mp3");
        controller.pause().resume();
        // Without a name the album is refused and the screen stays.
        click(screen.findViewById(R.id.ll_publish_photo));
        // A blank title of one space is refused as well as an empty one.
        inputInDialog(" ");
        settle();
        assertFalse(screen.isFinishing());
        click(screen.findViewById(R.id.ll_publish_photo));
        inputInDialog("春游记");
        await(screen::isFinishing);
        assertEquals("发布成功", toast());
        JSONObject album = backend.store.table("albums").rows.get(0);
        assertEquals("春游记", album.getString("title"));
        assertEquals("uploads/music/song.mp3", album.getString("music"));
        JSONArray saved = album.getJSONArray("pics");
        // The added page, now first, is saved with this picture path; the first template page
        // follows at index 1.
        assertEquals("uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png", saved.getJSONObject(0).getString("pic"));
        assertEquals("uploads/tpl1.png", saved.getJSONObject(1).getString("pic"));
        // The cover is the first saved page's picture, so reordering changes the cover.
        assertEquals(saved.getJSONObject(0).getString("pic"), album.getString("cover"));
        controller.pause().stop().destroy();
        // Destroying the screen removes music_url, so no later screen starts with this track.
        assertFalse(PrefsUtils.hasKey(MyApp.getContext(), "music_url"));
    }
}
