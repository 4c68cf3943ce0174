/*
 * A general in-app browser. It opens the URL from the web_url extra in a WebView with JavaScript
 * enabled, keeps link clicks inside that view, and shows each page's title in the header. Both the
 * system back key and the header back row step back through the WebView history first, and close
 * the screen only when there is no earlier page.
 */
package com.example.memoryproject.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

//通用网页
@SuppressLint("NonConstantResourceId")
public class CommonWebActivity extends AppCompatActivity {
    @BindView(R.id.web_view_common)
    WebView web_view_common;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        StatusBarUtils.setStatusBarTransparent(this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title starts blank and is filled in by onReceivedTitle. The save button is hidden
        // because this screen has no action.
        tv_common_title.setText("");
        Intent intent = getIntent();
        String web_url = intent.getStringExtra("web_url");
        tv_common_save.setVisibility(View.GONE);
        WebSettings settings = web_view_common.getSettings();
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT > 21) {
            // Compatibility mode lets a secure page load some insecure resources such as images.
            // It is set only when the SDK level is above 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false); //允许加载网络图片
        web_view_common.loadUrl(web_url);
        // 设置Web视图
        web_view_common.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every clicked link loads in this same WebView and is added to its back history.
                // Returning true stops the system from opening it elsewhere.
                view.loadUrl(url);
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                return true;
            }
        });
        web_view_common.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {//获得网页标题
                super.onReceivedTitle(view, title);
                // Replaces the blank header with the title the page reports, updating it each time
                // a new page loads.
                tv_common_title.setText(title);
            }
        });

    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    private void goBackOrFinish() {
        // Shared by the system back key and the header back row, so both act the same way.
        if (web_view_common.canGoBack()) {
            web_view_common.goBack();// 返回前一个页面
        }else{
            finish();
        }
    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                goBackOrFinish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
