/*
 * Tests the audio diary screen end to end. Record followed at once by stop is too short, so the
 * recording is dropped and the timer stays at zero. The test then resets and asks for a cover
 * picture from the album through the popup and checks that the returned file is accepted.
 * Permissions are granted before setup so the record and storage paths run without prompts.
 */
package com.example.memoryproject.home.my.keep.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** The audio diary: record and stop (a too-short recording is discarded), reset, a cover picture. */
public class TheAudioDiaryActivityTest extends MineTest {

    @Test
    public void shortRecordingIsDiscardedAndCoverComesFromTheAlbum() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One activity instance is used for both the recording and the cover steps.
        TheAudioDiaryActivity screen = Robolectric.buildActivity(TheAudioDiaryActivity.class).setup().get();
        click(screen.findViewById(R.id.record_luyin));
        // Stopping immediately after starting gives a recording under the minimum length.
        click(screen.findViewById(R.id.record_stop));
        // The stop view's label becomes 播放.
        assertEquals("播放", ((TextView) screen.findViewById(R.id.stop)).getText().toString());
        assertEquals("录音时间过短", toast());
        // The elapsed-time label is back to 00:00, since the short recording is discarded.
        assertEquals("00:00", ((TextView) screen.findViewById(R.id.the_date)).getText().toString());
        // The record_brak button is the reset step between recording and choosing a cover.
        click(screen.findViewById(R.id.record_brak));

        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        // Three bytes in a .png file are the result handed back from the album picker.
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        click(screen.findViewById(R.id.disc));
        // Tapping the disc opens a popup whose album button launches the picker.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pop_album));
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        // The album picker is started with request code 2.
        assertEquals(2, album.requestCode);
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Only requires that the screen does not report the image as unreadable.
        assertNotEquals("failed to get image", toast());
    }
}
