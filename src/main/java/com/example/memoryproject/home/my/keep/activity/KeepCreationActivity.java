/*
 * Acts as a menu that opens one of three screens from three tappable views: the draft screen, the
 * image-and-text publishing screen or the audio diary screen. onCreate makes the status bar
 * transparent and sets the layout. initViewAndData then finds the views and sends their clicks to
 * onClick, which picks the target screen.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

public class KeepCreationActivity extends AppCompatActivity implements View.OnClickListener {



    private LinearLayout tw_line;
    private LinearLayout tw_line1;
    private ImageView caogao;


    private void initViewAndData() {
        tw_line = findViewById(R.id.tw_line);
        tw_line1 = findViewById(R.id.tw_line1);
        caogao = findViewById(R.id.caogaoxiang);
        tw_line.setOnClickListener(this);
        tw_line1.setOnClickListener(this);
        caogao.setOnClickListener(this);
    }

    @Override
    public void onClick(android.view.View v) {
        // intent stays null only on the default branch, and that branch returns before
        // startActivity, so startActivity never receives null.
        Intent intent =null;
        switch (v.getId()) {
            case R.id.caogaoxiang:
                intent = new Intent(this, DraftActivity.class);
                break;
            case R.id.tw_line:
                intent = new Intent(this, PublicImageTextActivity.class);
                break;
            case R.id.tw_line1:
                intent = new Intent(this, TheAudioDiaryActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_keep_creation);
        initViewAndData();
    }
}
