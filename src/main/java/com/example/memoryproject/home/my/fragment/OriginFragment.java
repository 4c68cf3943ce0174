/*
 * Fetches a rich-text page for the stored clan from the server and shows it in a WebView.
 * onCreateView binds the view and calls initWebView, which configures the WebView and then starts
 * loadContent. The response's data.content is wrapped in a fixed HTML shell by wrapHtml before it
 * is displayed. The request is tagged with the fragment, so onDestroyView can cancel it before the
 * bindings are cleared.
 */
package com.example.memoryproject.home.my.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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

@SuppressWarnings("unchecked")
public class OriginFragment extends Fragment{
    @BindView(R.id.web_rich_text)
    WebView webRichText;
    private Unbinder unbinder;

    /**
     * Surrounds the server fragment with a viewport meta tag and inline CSS, so text wraps,
     * paragraphs use 13px type and images shrink to the screen width. Content is inserted as-is
     * without escaping, and a null content becomes the text "null" inside the body through string
     * concatenation.
     */
    private String wrapHtml(String content){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>" +
                "html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} " +
                "p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} " +
                "img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}" +
                "</style>" +
                "</head>" +
                "<body>" + content + "</body>" +
                "</html>");
        return stringBuilder.toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(){
        getActivity();
        // All settings are applied before loadContent runs, because the response callback may fire
        // at any time after the request starts.
        webRichText.getSettings().setJavaScriptEnabled(true);
        webRichText.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        // Mixed content mode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webRichText.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Network images are explicitly allowed, so img tags in the fetched content can load.
        webRichText.getSettings().setBlockNetworkImage(false);
        loadContent();
    }

    private void loadContent() {
        // The token and clan_id are read from preferences on every call, so they reflect whatever
        // was stored most recently.
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        int clan_id = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        // tag(this) links the request to this fragment, so cancelTag in onDestroyView can cancel
        // it.
        com.lzy.okgo.OkGo.<String>get("https://server.example/api/Xing_Filiation/sel")
                .tag(this)
                .headers("token",token)
                .params("clan_id",clan_id)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // The null check covers a response that arrives after unbind has cleared
                        // the view. Any code other than 200 leaves the WebView blank.
                        if (code == 200 && webRichText != null) {
                            WebInfo webInfo = jsonObject.getJSONObject("data").toJavaObject(WebInfo.class);
                            // the page holds '#' and '%', so it is not passed as a data URL
                            webRichText.loadDataWithBaseURL(null, wrapHtml(webInfo.getContent()), "text/html", "UTF-8", null);
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parental, container, false);
        unbinder = ButterKnife.bind(this,view);
        initWebView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops pending callbacks from reaching webRichText after it is
        // nulled.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
