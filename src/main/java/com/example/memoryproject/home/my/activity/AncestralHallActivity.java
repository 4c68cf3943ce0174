/*
 * Shows the ancestral hall layout with a transparent status bar and binds its back image, whose
 * click closes the screen.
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

public class AncestralHallActivity extends AppCompatActivity {

    @BindView(R.id.hall_back)
    ImageView mHallBack;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_ancestral_hall);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

    }

    /**
     * Only hall_back is bound to this handler, so every bound click ends in finish.
     */
    @OnClick({R.id.hall_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.hall_back) {
            finish();
        }
    }
}
