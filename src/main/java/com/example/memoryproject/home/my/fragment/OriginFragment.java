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
        e();
        webRichText.getSettings().setJavaScriptEnabled(true);
        webRichText.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webRichText.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webRichText.getSettings().setBlockNetworkImage(false);
        loadContent();
    }

    private void loadContent() {
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        int clan_id = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        d.q.a.a_2.<String>a("https://server.example/api/Xing_Filiation/sel")
                .s("token",token)
                .v("clan_id",clan_id)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        int code = jsonObject.z("code");
                        if (code == 200) {
                            WebInfo webInfo = jsonObject.C("data").x(WebInfo.class);
                            // the page holds '#' and '%', so it is not passed as a data URL
                            webRichText.loadDataWithBaseURL(null, wrapHtml(webInfo.getContent()), "text/html", "UTF-8", null);
                        }
                    }
                });
    }

    @Override
    public View f0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parental, container, false);
        unbinder = ButterKnife.b(this,view);
        initWebView();
        return view;
    }

    @Override
    public void i0() {
        super.i0();
        unbinder.unbind();
    }
}
