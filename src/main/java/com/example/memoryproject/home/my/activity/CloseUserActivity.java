/*
 * Shows a screen whose only live control is a back image; the view binder routes that image's
 * clicks to onClick, which closes the activity. initData runs once after binding and has no body.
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

public class CloseUserActivity extends AppCompatActivity {

    @BindView(R.id.close_back)
    ImageView close_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up close_back
        // among the window's views.
        setContentView(R.layout.activity_close_user);
        StatusBarUtils.setStatusBarTransparent(this);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

    }

    @OnClick({R.id.close_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_back:
                finish();
                break;
        }
    }
}
