/*
 * Shows the security center screen with two wired controls: security_back closes the screen and
 * close_zx opens CloseUserActivity. ButterKnife binds both views right after the layout is set,
 * and one onClick method serves both by switching on the view id.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

public class SecurityCenterActivity extends AppCompatActivity {

    @BindView(R.id.close_zx)
    RelativeLayout close_zx;
    @BindView(R.id.security_back)
    ImageView security_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_center);
        StatusBarUtils.setStatusBarTransparent(this);
        // Needs the layout set above so that both bound views can be found.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {


    }


    @OnClick({R.id.close_zx, R.id.security_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.security_back:
                // Closing returns to the screen that opened this one.
                finish();
                break;

            case R.id.close_zx:
                // Starts CloseUserActivity without finishing this one, so going back returns here.
                startActivity(new Intent(this, CloseUserActivity.class));
                break;
        }

    }
}
