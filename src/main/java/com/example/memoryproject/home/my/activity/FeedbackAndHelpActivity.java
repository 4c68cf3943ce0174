/*
 * Presents a feedback-and-help menu. Each tappable row opens another screen: SendFeedbackActivity,
 * MixedActivity given a title extra, or CommonWebActivity given a page address extra. The back row
 * closes the screen. ButterKnife binds the views in onCreate, and the stored Unbinder releases
 * them in onDestroy.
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
public class FeedbackAndHelpActivity extends AppCompatActivity {

    private Context mContext;
    /**
     * Kept from ButterKnife.bind so that onDestroy can release the bindings; calling unbind twice
     * throws.
     */
    private Unbinder bind;

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_feedback_and_help);
        bind = ButterKnife.bind(this);
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy, and the bound views must not be used after this point.
        bind.unbind();
    }

    private void initViewAndData() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("反馈与帮助");

        // Assigned during onCreate, before any click can reach onClick, which passes it to
        // setClass.
        mContext = this;
    }

    @OnClick({R.id.ll_common_back, R.id.fankui_fk, R.id.fankui_jp, R.id.fankui_zq, R.id.fankui_zh, R.id.fankui_zp, R.id.fankui_qb})
    public void onClick(View v) {
        // A fresh Intent is built for each click. Each branch sets only its target class and
        // extras before starting it, and an id not handled below leaves the Intent unused.
        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.ll_common_back://返回
                finish();
                break;
            case R.id.fankui_fk://反馈
                intent.setClass(mContext, SendFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.fankui_jp://家谱问题
                intent.setClass(mContext, MixedActivity.class);
                // The three MixedActivity rows differ only in the title extra handed to the next
                // screen.
                intent.putExtra("title", "家谱问题");
                startActivity(intent);
                break;
            case R.id.fankui_zq://宗亲问题
                intent.setClass(mContext, MixedActivity.class);
                intent.putExtra("title", "宗亲问题");
                startActivity(intent);
                break;
            case R.id.fankui_zh://账户问题
                intent.setClass(mContext, MixedActivity.class);
                intent.putExtra("title", "账户问题");
                startActivity(intent);
                break;
            case R.id.fankui_zp:
                intent.setClass(mContext, CommonWebActivity.class);
                // The two web rows pass fixed page addresses under the web_url key.
                intent.putExtra("web_url", "https://www.app.example/nous15.html");
                startActivity(intent);
                break;
            case R.id.fankui_qb:
                intent.setClass(mContext, CommonWebActivity.class);
                intent.putExtra("web_url", "https://www.app.example/nous16.html");
                startActivity(intent);
                break;


        }


    }


}
