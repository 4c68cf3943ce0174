/*
 * Boots the whole app under Robolectric against a running BackendServer and reports the screen it
 * ends on. The backend's addresses are put into system properties before the first activity
 * exists. A fixed loop of real-time sleeps and main-looper runs then follows each activity the
 * current one starts, so a chain of screens is tracked to the last one. Only after that is the
 * decor view walked for texts, laid out at display size and drawn to a file.
 */
package com.example.memoryproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The device's part of the README's start command (not a test; run by name): starts the backend
 * stand-in, launches the manifest's launcher activity as the launcher does, runs the main looper
 * through the splash, then prints the activity in front with the texts on screen and writes a PNG
 * of its window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the "port" system property, and is 0 when that property is unset.
        BackendServer backend = BackendServer.start(Integer.getInteger("port", 0));
        // Both addresses are set before any activity is built, so they are already in place while
        // the activities start.
        System.setProperty("server.url", backend.url());
        System.setProperty("chat.url", backend.chatUrl());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(intent);
        // Forty passes of 100 ms give about four seconds of wall time for work on other threads. A
        // newly started activity is built at once and becomes the one polled next.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
            }
        }
        System.out.println("In front: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // An EXACTLY measure and a layout at (0, 0, width, height) size the decor view to the full
        // display before drawing, so the PNG is width by height pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target folder makes the
        // stream constructor throw.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to target/screen.png");
        backend.stop();
    }

    private static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component. setup() runs create through resume and
        // visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // isShown also checks every ancestor's visibility, so texts inside hidden containers are
        // skipped. The walk is depth-first, with parents printed before their children.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
