/*
 * Loads the family tree web page for the uid from the arguments into a WebView with JavaScript,
 * DOM storage and app cache enabled. Each time a page with the same scheme and host finishes
 * loading, the stored token and an author value are written into the page's localStorage. Every
 * link goes through shouldOverrideUrlLoading, which either loads it itself or, for the look URL,
 * shows a toast.
 */
package com.example.memoryproject.home.my.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.PrefsUtils;

/**
 * 家族树
 */
public class FamilyTreeFragment extends Fragment {

    /**
     * The uid is appended straight after uid=; with no arguments uid stays null and the text null
     * is appended.
     */
    private static final String FAMILY_TREE_URL = "https://web.sample-host.example/dist/#/?uid=";

    @BindView(R.id.web_family_tree)
    WebView webFamilyTree;
    private Unbinder unbinder;
    private Context context;
    private String uid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_tree, container, false);
        unbinder = ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        context = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getString("uid");
        }
        WebSettings settings = webFamilyTree.getSettings();
        settings.setJavaScriptEnabled(true);
        // 开启DOM storage API功能
        settings.setDomStorageEnabled(true);
        // 开启 Application Caches 功能
        String appCachePath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setAppCacheEnabled(true);
        webFamilyTree.loadUrl(FAMILY_TREE_URL + uid);
        webFamilyTree.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 注入本地数据
                if (isFamilyTreePage(url)) {
                    injectLocalStorage();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true always cancels the WebView's own navigation. Ordinary URLs are
                // loaded here with loadUrl, which later triggers onPageFinished and a fresh
                // injection. URLs containing the look address only log their money parameter and
                // show a toast.
                Uri uri = Uri.parse(url);
                if (url.contains("js://api.sample-host.example/look")) {
                    String money = uri.getQueryParameter("money");
                    Log.d("wangfang", String.valueOf(money));
                    ToastUtils.showShort("暂未开通");
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    private boolean isFamilyTreePage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri home = Uri.parse(FAMILY_TREE_URL);
        return home.getScheme().equalsIgnoreCase(uri.getScheme())
                && home.getHost().equalsIgnoreCase(uri.getHost());
    }

    /**
     * The token and author are spliced into single-quoted JavaScript string literals; API 19 and
     * up runs them with evaluateJavascript and no result callback, and older versions run them as
     * javascript: URLs.
     */
    private void injectLocalStorage() {
        String token = PrefsUtils.getString(context, "token");
        String author = "王芳";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4及以上使用evaluateJavascript方法
            webFamilyTree.evaluateJavascript("window.localStorage.setItem('token','" + token + "');", null);
            webFamilyTree.evaluateJavascript("window.localStorage.setItem('" + "author" + "','" + author + "');", null);
        } else {
            // Android 4.4以下使用loadUrl方法
            webFamilyTree.loadUrl("javascript:localStorage.setItem('token','" + token + "');");
            webFamilyTree.loadUrl("javascript:localStorage.setItem('" + "author" + "','" + author + "');");
        }
    }

    /**
     * After unbind, webFamilyTree is null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
