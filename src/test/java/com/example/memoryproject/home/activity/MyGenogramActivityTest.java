/*
 * Checks that the genogram screen's web view loads the family-tree page and handles it as follows.
 * It writes an author value into the page's localStorage only when that page finishes loading. It
 * keeps same-site links inside the view. It finishes the activity on the close link. Every
 * assertion reads Robolectric's ShadowWebView, which records the last URL loaded and the last
 * script evaluated.
 */
package com.example.memoryproject.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** My genogram: the family-tree web page gets my token in its localStorage and may close the screen. */
public class MyGenogramActivityTest extends MineTest {

    @Test
    public void pageGetsTokenAndCloseLinkFinishes() {
        signIn("林小满");
        MyGenogramActivity screen = Robolectric.buildActivity(MyGenogramActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.web_info);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://www.memoryapp.example/dist/#/putree", shadow.getLastLoadedUrl());

        // A finished page from another host must not trigger the script, so the last evaluated
        // script is still null.
        shadow.getWebViewClient().onPageFinished(web, "https://other.example/page");
        assertEquals(null, shadow.getLastEvaluatedJavascript());
        shadow.getWebViewClient().onPageFinished(web, "https://www.memoryapp.example/dist/#/putree");
        assertEquals("window.localStorage.setItem('author','demo_user');", shadow.getLastEvaluatedJavascript());

        // Returning true means the client handled the link itself, and the shadow shows it was
        // reloaded in the same web view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.memoryapp.example/dist/#/node"));
        assertEquals("https://www.memoryapp.example/dist/#/node", shadow.getLastLoadedUrl());
        // The return value is not checked here; the only expectation is that the close link ends
        // the screen.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "js://test.memoryapp.example/closePuTree");
        assertTrue(screen.isFinishing());
    }
}
