/*
 * Shows a web page in a WebView and hands the stored login token to it through localStorage.
 * onCreate binds the WebView, and initView then turns on JavaScript, DOM storage and an app cache,
 * loads the start page and installs a client. Whenever a page finishes loading with the same
 * scheme, host and port as the start page, syncLocalStorage writes the token and a fixed author
 * entry into localStorage. Navigating to a dedicated close link finishes the activity; every other
 * link is loaded into the same WebView.
 */
package com.example.memoryproject.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.PrefsUtils;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class MyGenogramActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @BindView(R.id.web_info)
    WebView mWebInfo;

    private Context context;

    /**
     * Start page, and also the reference origin that isGenogramOrigin compares against.
     */
    private static final String GENOGRAM_URL = "https://www.memoryapp.example/dist/#/putree";

    private void initView() {
        context = this;
        WebSettings webSettings = mWebInfo.getSettings();
        //如果访问的页面中有Js，则需要webview设置支持Js
        webSettings.setJavaScriptEnabled(true);
        // DOM storage must be on for the window.localStorage writes in syncLocalStorage to take
        // effect.
        webSettings.setDomStorageEnabled(true);
        //设置出现缓存
        String cacheDirPath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        // The app cache is placed under the application's cache directory.
        webSettings.setAppCachePath(cacheDirPath);
        //开启文件访问
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        mWebInfo.loadUrl(GENOGRAM_URL);
        mWebInfo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only pages on the start page's origin receive the token; a page on the same host
                // but a different port is skipped.
                if (isGenogramOrigin(url)) {
                    syncLocalStorage();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //表示按钮所在网页的链接
                if (TextUtils.equals(url, "js://test.memoryapp.example/closePuTree")) {
                    finish();
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView the app handled this navigation. That is why
                // the else branch loads the URL itself, so ordinary links still open in this view.
                return true;
            }
        });
    }

    /**
     * Compares scheme, host (ignoring case) and port with GENOGRAM_URL; path and query are
     * ignored. For example, GENOGRAM_URL has no explicit port, so getPort gives -1: a URL on the
     * same host in upper case with no port matches, while one with ":8080" gives 8080 and fails. A
     * URL with no host returns false before equalsIgnoreCase is reached.
     */
    private static boolean isGenogramOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri expected = Uri.parse(GENOGRAM_URL);
        Uri actual = Uri.parse(url);
        return TextUtils.equals(expected.getScheme(), actual.getScheme())
                && actual.getHost() != null
                && expected.getHost().equalsIgnoreCase(actual.getHost())
                && expected.getPort() == actual.getPort();
    }

    private void syncLocalStorage() {
        String token = PrefsUtils.getString(context,"token");
        // quoted as a JS string literal so the token cannot break out of the script
        String quotedToken = JSONObject.quote(String.valueOf(token));
        // evaluateJavascript exists from KITKAT on; older versions run the same statements through
        // javascript: URLs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebInfo.evaluateJavascript("window.localStorage.setItem('token'," + quotedToken + ");", null);
            mWebInfo.evaluateJavascript("window.localStorage.setItem('" + "author" + "','" + "demo_user" + "');", null);
        } else {
            mWebInfo.loadUrl("javascript:localStorage.setItem('token'," + quotedToken + ");");
            mWebInfo.loadUrl("javascript:localStorage.setItem('" + "author" + "','" + "demo_user" + "');");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_aenogram);
        // Binding must follow setContentView so the WebView exists, and initView needs mWebInfo
        // bound.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
