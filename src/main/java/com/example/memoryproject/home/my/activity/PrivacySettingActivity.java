/*
 * Shows a privacy settings screen whose only behavior is closing when the back icon is tapped;
 * initData does nothing.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

public class PrivacySettingActivity extends AppCompatActivity {

    @BindView(R.id.privacy_back)
    ImageView privacy_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);

        StatusBarUtils.setStatusBarTransparent(this);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Only the back icon is wired to this handler, so the single case covers every call.
     */
    @OnClick(R.id.privacy_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.privacy_back:
                finish();
                break;
        }
    }

    private void initData() {

    }
}
