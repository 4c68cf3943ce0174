/*
 * Shows a screen of seven switches and a back button. onCreate sets a transparent status bar and
 * inflates the layout, then initViewAndData looks up the views and sends back-button clicks to
 * onClick, which finishes the activity.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

public class NotifyPushActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView push_back;
    private Switch push_1,push_2,push_3,push_4,push_5,push_6,push_7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_notify_push);
        initViewAndData();
    }

    private void initViewAndData() {
        push_1 = findViewById(R.id.push_1);
        push_2 = findViewById(R.id.push_2);
        push_3 = findViewById(R.id.push_3);
        push_4 = findViewById(R.id.push_4);
        push_5 = findViewById(R.id.push_5);
        push_6 = findViewById(R.id.push_6);
        push_7 = findViewById(R.id.push_7);

        push_back = findViewById(R.id.push_back);
        push_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // push_back is the only view registered with this listener, so it is the only id handled
        // here.
        switch (v.getId()){
            case R.id.push_back:
                finish();
                break;
        }
    }
}
