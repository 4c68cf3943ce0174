/*
 * Shows a mostly static about screen. Clicking the service agreement row or the privacy policy row
 * starts CommonWebActivity with the page address in the web_url extra, and the back layout
 * finishes the activity. onCreate sets the layout, binds the views and then runs initView, which
 * hides the save button, sets the title and stores the context that onClick uses.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.CommonWebActivity;
import com.example.memoryproject.utils.StatusBarUtils;

@SuppressLint("NonConstantResourceId")
public class AboutAppActivity extends AppCompatActivity {

    /**
     * Released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Set in initView and used as the Intent's source context in onClick.
     */
    private Context mContext;

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    private void initView() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("关于你我有谱");
        mContext = this;
    }

    /**
     * The two link cases differ only in the address, and both put it in the web_url extra. The
     * back case ignores the Intent built at the top.
     */
    @OnClick({R.id.ll_common_back, R.id.service_agreement, R.id.privacy_policy})
    public void onClick(View view) {
        Intent intent = new Intent();
        String url;
        switch (view.getId()){
            case R.id.service_agreement:
                url = "https://www.appserver.example/nous2.html";
                intent.setClass(mContext, CommonWebActivity.class);
                intent.putExtra("web_url", url);
                startActivity(intent);
                break;
            case R.id.privacy_policy:
                url = "https://www.appserver.example/nous1.html";
                intent.setClass(mContext, CommonWebActivity.class);
                intent.putExtra("web_url", url);
                startActivity(intent);
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
