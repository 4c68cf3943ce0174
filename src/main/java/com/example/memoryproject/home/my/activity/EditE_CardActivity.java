/*
 * Puts the card layout under a transparent status bar, binds its two image buttons with
 * ButterKnife and routes their taps through one handler. Back finishes this screen; jump starts
 * the profile editor on top of it.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

/**
 * The user's electronic card: back closes it, the jump button opens the profile editor.
 */
public class EditE_CardActivity extends AppCompatActivity {

    @BindView(R.id.card_jump)
    ImageView card_jump;
    @BindView(R.id.card_back)
    ImageView card_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_edit_e_card);
        // Must follow setContentView: the @BindView fields and the @OnClick handler are looked up
        // in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.card_jump, R.id.card_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_back:
                finish();
                break;
            case R.id.card_jump:
                // This screen is not finished here, so leaving the editor returns to the card.
                startActivity(new Intent(this, EditDataActivity.class));
                break;
        }
    }
}
