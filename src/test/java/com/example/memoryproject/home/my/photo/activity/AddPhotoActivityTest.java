/*
 * Drives the photo editor through its four actions in one run: picking an album image, taking a
 * camera shot, entering a caption in a popup dialog and opening the add-page screen. Each popup
 * action is reached by clicking a view on the screen and then a button inside the newest popup
 * window. Each started activity is answered through Robolectric's shadow, so the screen's result
 * handling runs.
 */
package com.example.memoryproject.home.my.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** The single-photo editor (no caller: started directly): picture from album or camera, caption, add page. */
public class AddPhotoActivityTest extends MineTest {

    /**
     * Robolectric reports only the most recent popup, so this must be called after the click that
     * opens the wanted popup rather than cached across steps.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void pictureCaptionAndNewPage() throws Exception {
        // Both permissions are granted before the activity is built, so neither the album path nor
        // the camera path depends on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddPhotoActivity screen = Robolectric.buildActivity(AddPhotoActivity.class).setup().get();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        // Three arbitrary bytes are enough, since the check below only requires that the album
        // result does not end in the failure toast.
        Files.write(png.toPath(), new byte[]{1, 2, 3});

        click(screen.findViewById(R.id.add_img));
        click(popup().getContentView().findViewById(R.id.btn_pop_album));
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertNotEquals("failed to get image", toast());

        click(screen.findViewById(R.id.add_img));
        click(popup().getContentView().findViewById(R.id.btn_pop_camera));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals("com.example.memoryproject.fileprovider",
                ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // The result carries no data intent, as the picture goes to the EXTRA_OUTPUT URI whose
        // authority is checked above.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);

        click(screen.findViewById(R.id.edit_text));
        ((EditText) popup().getContentView().findViewById(R.id.edit_hint)).setText("外婆家的院子");
        click(popup().getContentView().findViewById(R.id.queding));
        assertEquals("外婆家的院子", ((TextView) screen.findViewById(R.id.add_text)).getText().toString());

        click(screen.findViewById(R.id.add_jiaye));
        assertEquals(AddNewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
