/*
 * Shows a screen where tapping rl_found toggles rl_biangeng's visibility, tapping rl_biangeng
 * hides it and opens AddNewMoneyActivity, and user_brack closes the screen. The cod field records
 * whether rl_biangeng was last shown (1) or hidden (0).
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

public class AddNewUserActivity extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout rl_biangeng;
    RelativeLayout rl_found;
    ImageView user_brack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_add_new_user);
        ButterKnife.bind(this);
        rl_biangeng =  findViewById(R.id.rl_biangeng);
        rl_found = findViewById(R.id.rl_found);
        user_brack = findViewById(R.id.user_brack);
        // This listener is replaced in initViewAndData, so rl_found clicks go to the toggle there
        // and not to onClick below.
        rl_found.setOnClickListener(this);
        user_brack.setOnClickListener(this);
        initViewAndData();
    }

    /**
     * 0 means the next rl_found tap shows rl_biangeng; 1 means it hides it.
     */
    private int cod = 0;

    private void initViewAndData() {
        rl_biangeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset to 0 along with hiding, so the next rl_found tap shows it again.
                cod = 0;
                rl_biangeng.setVisibility(View.GONE);
                startActivity(new Intent(AddNewUserActivity.this, AddNewMoneyActivity.class));
            }
        });

        rl_found.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cod == 0) {
                    rl_biangeng.setVisibility(View.VISIBLE);
                    cod = 1;
                } else if (cod == 1) {
                    rl_biangeng.setVisibility(View.GONE);
                    cod = 0;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only user_brack reaches this handler; any other id falls to default.
        switch (v.getId()) {
            case R.id.user_brack:
                finish();
                break;
            default:
                break;

        }
    }
}
