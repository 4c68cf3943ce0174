/*
 * Shows the draft screen under a transparent status bar and closes it when the draft_brack image
 * is tapped; onCreate must set the layout before initViewAndData looks that view up.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

public class DraftActivity extends AppCompatActivity implements View.OnClickListener {


    private ImageView brack;

    private void initViewAndData() {
        brack = findViewById(R.id.draft_brack);
        brack.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Any other view id falls through and does nothing; finish ends this screen and returns to
        // whichever screen started it.
        switch (v.getId()){
            case  R.id.draft_brack:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_draft);
        initViewAndData();
    }
}
