/*
 * Shows one image full screen. onCreate binds the views, loads the "url" extra into ivDisplay with
 * Glide, and hides the header's save text and title. Tapping the back area finishes the activity.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

import com.orhanobut.logger.Logger;

public class PhotoViewActivity extends AppCompatActivity {

    @BindView(R.id.iv_common_back)
    ImageView     ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout  llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView      tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView      tvCommonSave;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.iv_display)
    ImageView      ivDisplay;

    /**
     * Only ll_common_back is bound here, so every call closes the screen regardless of view.
     */
    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        StatusBarUtils.setStatusBarTransparent(this);
        // A missing extra yields null, which is passed unchanged to Logger.d and to Glide.
        String    url       = intent.getStringExtra("url");
        Logger.d( url);
        // Glide.with(this) ties the load to this activity's lifecycle, so the request stops when
        // the activity is destroyed.
        Glide.with(this).load( url).into(ivDisplay);
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setVisibility(View.GONE);
    }
}
