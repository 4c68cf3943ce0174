/*
 * Tests the image/text publishing screen against the backend store. It covers picked pictures,
 * deleting one, the background template chooser, system and own music, the anonymous switch and
 * the title dialog. Helpers share the controller and screen fields. open() must run first, pick()
 * adds pictures and waits until one upload exists per picture, and publish() saves under a title
 * and reads the first stored note's imgs. The tests check the note's fields. They also check that
 * the type_id and music_url preferences the screen used are removed after publishing.
 */
package com.example.memoryproject.home.my.keep.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.MyMusicActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** Publishing an image/text story: template, pictures, music, anonymous switch, title. */
public class PublicImageTextActivityTest extends MineTest {

    /**
     * Kept so tests can pause, resume and destroy the same activity instance they click on.
     */
    private ActivityController<PublicImageTextActivity> controller;
    private PublicImageTextActivity screen;

    /**
     * Signs in and grants storage permissions before setup, so the picker and upload flows need no
     * prompt.
     */
    private void open() throws Exception {
        signIn("林小满");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(PublicImageTextActivity.class).setup();
        screen = controller.get();
    }

    /**
     * Writes the bytes of the backend's default avatar file into the cache, so each picked picture
     * is a real image file the app can upload.
     */
    private File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), backend.store.files.get("uploads/avatar/default.png"));
        return f;
    }

    /**
     * The newest popup window shown anywhere in the app, such as the picture source popup or the
     * background chooser.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the add tile, then the popup's button, and answers the picker as it answers (a content:// path, the file in realPath) with pictures (compressed or not) of these names. */
    private void pick(int button, boolean compressed, String... names) throws Exception {
        // Item 0 of public_rv is the add tile.
        click(item(screen.findViewById(R.id.public_rv), 0).findViewById(R.id.fiv));
        click(popup().getContentView().findViewById(button));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            LocalMedia media = new LocalMedia();
            media.setMimeType("image/png");
            media.setPath("content://media/external/images/media/" + name);
            media.setRealPath(file(name).getPath());
            media.setCompressed(compressed);
            // compressPath is set only for compressed pictures; uncompressed ones leave it null.
            media.setCompressPath(compressed ? media.getRealPath() : null);
            picked.add(media);
        }
        // PictureSelector.putIntentResult packs the list the same way the picker library returns
        // it.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // One upload per picture; settle() then lets the screen update its grid before the caller
        // continues.
        await(() -> backend.store.uploads.rows.size() == names.length);
        settle();
    }

    /** Publishes under a title; answers the stored note's pictures. */
    private List<String> publish() throws Exception {
        click(screen.findViewById(R.id.tv_common_save));
        // The title is typed into the dialog that the save button opens; the screen finishes once
        // the note is stored.
        inputInDialog("故乡");
        await(screen::isFinishing);
        // Reads the first note only; each test publishes one note.
        return backend.store.table("notes").rows.get(0).getJSONArray("imgs").toJavaList(String.class);
    }

    @Test
    public void leavingBeforeTheTemplateArrivesDoesNotCrash() throws Exception {
        backend.store.table("notepad_templates").insert(obj("type_id", 1, "thumb", "uploads/fresh.png"));
        signIn("林小满");
        // The screen is built, left and destroyed while this thread holds backend.store's monitor;
        // the test relies on the template reply arriving only after the destroy.
        synchronized (backend.store) {
            controller = Robolectric.buildActivity(PublicImageTextActivity.class).setup();
            click(controller.get().findViewById(R.id.ll_common_back));
            controller.pause().stop().destroy();
        }
        // Waits until OkGo has no running calls, so the late reply has been delivered to the
        // destroyed screen before the assertion.
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void cameraPictureWithoutCompressionIsUploadedAndPublished() throws Exception {
        open();
        // The camera button with compressed false, one picture.
        pick(R.id.btn_pop_camera, false, "c.png");
        // The note's only picture is the single uploaded path.
        assertEquals(Collections.singletonList(backend.store.uploads.rows.get(0).getString("path")), publish());
    }

    @Test
    public void aDeletedPictureIsNotPublished() throws Exception {
        open();
        pick(R.id.btn_pop_album, true, "a.png", "b.png", "c.png");
        // Deletes item 1, which is b.png, after all three have already been uploaded.
        click(item(screen.findViewById(R.id.public_rv), 1).findViewById(R.id.ll_del));
        List<String> shown = new ArrayList<>();
        // Expected pictures are the uploads minus b.png; sets are compared because upload order
        // need not match the grid order.
        backend.store.uploads.rows.stream().filter(r -> !"b.png".equals(r.getString("name"))).forEach(r -> shown.add(r.getString("path")));
        assertEquals(new HashSet<>(shown), new HashSet<>(publish()));
    }

    @Test
    public void storyWithTemplatePicturesMusicAnonymouslyIsPublished() throws Exception {
        backend.store.table("notepad_templates").insert(obj("type_id", 1, "thumb", "uploads/fresh.png"));
        JSONObject cartoon = backend.store.table("notepad_templates").insert(obj("type_id", 2, "thumb", "uploads/cartoon.png"));
        open();

        pick(R.id.btn_pop_album, true, "a.png", "b.png");

        // Background: the 卡通 chip lists its templates; tapping one picks it.
        click(screen.findViewById(R.id.ll_select_bg));
        PopupWindow backgrounds = popup();
        GridView chips = backgrounds.getContentView().findViewById(R.id.keep_grid);
        // Position 2 of the chip grid is the 卡通 chip; only the type 2 template is listed under it,
        // hence one item.
        chips.performItemClick(chips.getAdapter().getView(2, null, chips), 2, 2);
        RecyclerView templates = backgrounds.getContentView().findViewById(R.id.keep_rv);
        await(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 1);
        click(item(templates, 0).findViewById(R.id.rv_item));
        // The type_id preference stores the template's id, not its type_id of 2.
        assertEquals(cartoon.getIntValue("id"), PrefsUtils.getInt(MyApp.getContext(), "type_id"));
        backgrounds.dismiss();

        click(screen.findViewById(R.id.public_line));
        tapInDialog("系统音乐");
        assertEquals(MyMusicActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        PrefsUtils.putString2(MyApp.getContext(), "music_url", "uploads/music/song.mp3");
        // Pause then resume makes the screen read music_url, as it does when returning from
        // MyMusicActivity.
        controller.pause().resume();
        assertEquals("背景音乐（uploads/music/song.mp3）", ((TextView) screen.findViewById(R.id.tv_audio_path)).getText().toString());

        click(screen.findViewById(R.id.iv_showORhide));
        // The expected toast has a trailing space.
        assertEquals("已选择匿名发布 ", toast());
        ((EditText) screen.findViewById(R.id.public_edit)).setText("今天回了老家。");
        click(screen.findViewById(R.id.tv_common_save));
        inputInDialog("回乡");
        await(screen::isFinishing);

        JSONObject note = backend.store.table("notes").rows.get(0);
        assertEquals("回乡", note.getString("title"));
        assertEquals("今天回了老家。", note.getString("content"));
        List<String> paths = new ArrayList<>();
        backend.store.uploads.rows.forEach(r -> paths.add(r.getString("path")));
        assertEquals(new java.util.HashSet<>(paths), new java.util.HashSet<>(note.getJSONArray("imgs").toJavaList(String.class)));
        assertEquals(cartoon.getIntValue("id"), note.getIntValue("t_id"));
        assertEquals("uploads/cartoon.png", note.getString("thumb"));
        // chakan 0 here, after the anonymous switch; the default-template test shows 1 without it.
        assertEquals(0, note.getIntValue("chakan"));
        assertEquals("uploads/music/song.mp3", note.getString("music"));
        // Both preferences are removed after publishing, so a later screen does not inherit this
        // template or track.
        assertFalse(PrefsUtils.hasKey(MyApp.getContext(), "type_id"));
        assertFalse(PrefsUtils.hasKey(MyApp.getContext(), "music_url"));
    }

    @Test
    public void defaultTemplateOwnMusicAndAMissingTitleKeepTheScreenOpen() throws Exception {
        // The only template, so with no background chosen the note must use its id.
        JSONObject only = backend.store.table("notepad_templates").insert(obj("type_id", 4, "thumb", "uploads/nature.png"));
        open();
        click(screen.findViewById(R.id.public_line));
        tapInDialog("自定义音乐");
        ShadowActivity.IntentForResult audio = shadowOf(screen).getNextStartedActivityForResult();
        // Own music is picked with request code 17.
        assertEquals(17, audio.requestCode);
        // The content is the avatar image named song.mp3; the upload only needs a readable file.
        shadowOf(screen).receiveResult(audio.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("song.mp3"))));
        await(() -> backend.store.uploads.rows.size() == 1);
        String music = backend.store.uploads.rows.get(0).getString("path");
        await(() -> ((TextView) screen.findViewById(R.id.tv_audio_path)).getText().toString().equals("背景音乐（" + music + "）"));

        click(screen.findViewById(R.id.tv_common_save));
        // An empty title is refused and the screen stays open; a second save with a title then
        // succeeds.
        inputInDialog("");
        settle();
        assertFalse(screen.isFinishing());
        click(screen.findViewById(R.id.tv_common_save));
        inputInDialog("山里");
        await(screen::isFinishing);
        JSONObject note = backend.store.table("notes").rows.get(0);
        assertEquals(only.getIntValue("id"), note.getIntValue("t_id"));
        assertEquals(music, note.getString("music"));
        // chakan defaults to 1 when the anonymous switch is not touched.
        assertEquals(1, note.getIntValue("chakan"));
    }
}
