/*
 * Tests KeepCreationActivity's menu, the drafts screen's back button and the music picker's upload
 * tab, each built directly with Robolectric. The menu test pairs each button with the screen it
 * must start by index. The upload test walks from the tab to the system audio chooser and feeds
 * back a small cache file. The uploaded path must end up in the music_url preference while the
 * picker finishes.
 */
package com.example.memoryproject.home.my.keep.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.PrefsUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import lib.music.select.ui.page.tab.fragment.UploadMusicFragment;

/** The create menu, drafts and the three-tab music picker (no callers: started directly). */
public class KeepCreationActivityTest extends MineTest {

    @Test
    public void menuOpensDraftsStoryAndAudioDiary() {
        KeepCreationActivity menu = Robolectric.buildActivity(KeepCreationActivity.class).setup().get();
        // ids and screens are parallel arrays: button i must start screen i.
        int[] ids = {R.id.caogaoxiang, R.id.tw_line, R.id.tw_line1};
        Class<?>[] screens = {DraftActivity.class, PublicImageTextActivity.class, TheAudioDiaryActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(menu.findViewById(ids[i]));
            // getNextStartedActivity consumes each intent, so every loop pass sees only its own
            // click.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        DraftActivity drafts = Robolectric.buildActivity(DraftActivity.class).setup().get();
        click(drafts.findViewById(R.id.draft_brack));
        // The back button finishes the drafts screen.
        assertTrue(drafts.isFinishing());
    }

    @Test
    public void uploadTabSendsTheAudioFileAndHandsItBack() throws Exception {
        signIn("林小满");
        // Granted before setup so the upload tab can open the chooser without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SelectMusicActivity picker = Robolectric.buildActivity(SelectMusicActivity.class).setup().get();
        TabLayout tabs = picker.findViewById(R.id.music_tab);
        assertEquals("我的音乐|搜索音乐|上传音乐", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText() + "|" + tabs.getTabAt(2).getText());
        // Both the tab and the ViewPager are switched to index 2 so that the upload fragment gets
        // created and attached.
        tabs.getTabAt(2).select();
        ((ViewPager) picker.findViewById(R.id.music_vp)).setCurrentItem(2);
        await(() -> picker.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UploadMusicFragment));
        Fragment upload = picker.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UploadMusicFragment).findFirst().get();
        click(upload.getView().findViewById(R.id.upload_music_pick));
        // The pick button launches a chooser for a result, asking for any audio type.
        ShadowActivity.IntentForResult audio = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals("audio/*", audio.intent.getType());
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        // A three-byte file is enough content for the upload to be stored.
        Files.write(song.toPath(), new byte[]{'I', 'D', '3'});
        // Answers the chooser with a file Uri as if the user picked song.mp3.
        shadowOf(picker).receiveResult(audio.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        // After the upload succeeds, the picker closes itself.
        await(picker::isFinishing);
        // The stored upload path is handed back through the music_url preference, which is what
        // the other screens read after resume.
        assertEquals(backend.store.uploads.rows.get(0).getString("path"), PrefsUtils.getString(MyApp.getContext(), "music_url"));
    }
}
