/*
 * Fetches a rich-text migration record for the clan id stored in preferences and shows it in a
 * WebView, wrapped in a small styled HTML page. onCreateView binds the WebView, then initWebView
 * configures it and calls loadContent. The success callback of that request passes the content
 * through buildHtml into the WebView. onDestroyView cancels pending requests tagged with the
 * fragment before it unbinds the views.
 */
package com.example.memoryproject.home.my.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.model.WebInfo;
import com.example.memoryproject.utils.PrefsUtils;

public class MigrateFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment_parental layout, which must contain web_rich_text or binding fails.
        View view = inflater.inflate(R.layout.fragment_parental, container, false);
        unbinder = ButterKnife.bind(this, view);
        initWebView();
        return view;
    }
    @BindView(R.id.web_rich_text)
    WebView webRichText;

    private Unbinder unbinder;

    /**
     * 将内容包装成带样式的HTML页面
     *
     * @param content
     * @return
     */
    private String buildHtml(String content) {

        // The CSS sets padding and a 13px font, and caps images at the page width so server HTML
        // fits a phone screen.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\">"
                + " <style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style>"
                + "</head><body>";
        String end = "</body></html>";
        // The content is inserted unescaped; a null content turns into the text "null" through
        // string concatenation.
        String html = head + content + end;
        return html;
    }

    private void initWebView() {
        getActivity();
        getArguments();

        // JavaScript is enabled so that scripts inside the server content can run.
        webRichText.getSettings().setJavaScriptEnabled(true);
        webRichText.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        // 5.0及以上允许混合内容加载
        if (Build.VERSION.SDK_INT >= 21) {
            webRichText.getSettings().setMixedContentMode(0);
        }
        // Lets images referenced by network URLs inside the content load.
        webRichText.getSettings().setBlockNetworkImage(false);


        loadContent();
    }

    private void loadContent() {
        String token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        // The clan id comes from the preference that LineageFragment and MyClanFragment write when
        // a clan is tapped.
        int clanId = PrefsUtils.getInt(MyApp.getAppContext(), "clan_id");
        com.lzy.okgo.OkGo.<String>get("https://test.backend.example/api/Jia_Migrate/sel")
                .tag(this)
                .headers("token",token)
                .params("clan_id", clanId)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = json.getIntValue("code");
                        if (code == 200) {
                            com.alibaba.fastjson.JSONObject data = json.getJSONObject("data");
                            WebInfo webInfo = data.toJavaObject(WebInfo.class);
                            // No base URL is given, so only absolute resource URLs in the content
                            // resolve.
                            webRichText.loadDataWithBaseURL(null, buildHtml(webInfo.getContent()), "text/html", "UTF-8", null);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the fragment's tagged requests stops the success callback from using
        // webRichText after unbind has set it to null.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
