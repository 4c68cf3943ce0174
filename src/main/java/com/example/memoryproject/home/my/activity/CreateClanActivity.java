/*
 * Offers a choice between two verification screens, opened from two rows; each replaces this
 * screen. The header's save slot instead shows an information dialog. The bindings are kept in
 * bind and released in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

@SuppressLint("NonConstantResourceId")
public class CreateClanActivity extends AppCompatActivity {

    @BindView(R.id.cc_line)
    LinearLayout mCcLine;
    @BindView(R.id.cc_line1)
    LinearLayout mCcLine1;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    /**
     * Returned by ButterKnife.bind and released in onDestroy; unbinding twice would throw.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_create_clan);
        bind = ButterKnife.bind(this);
        initViewAndData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    private void initViewAndData() {
        // The header's save slot is relabelled here and opens the notes dialog rather than saving.
        tv_common_save.setText("须知");
        tv_common_title.setText("创建宗亲");

    }

    @OnClick({R.id.cc_line, R.id.cc_line1,R.id.ll_common_back,R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cc_line:
                // Calling finish after startActivity takes this screen off the back stack, so
                // going back from the verification screen does not return here.
                Intent intent = new Intent(this, PersonalAuthenticationActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.cc_line1:
                Intent intentEn = new Intent(this, EnterpriseAuthenticationActivity.class);
                startActivity(intentEn);
                finish();
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // No buttons are set on this dialog. It only shows the inflated layout and is
                // dismissed by back or a touch outside it, since dialogs are cancelable by
                // default.
                new AlertDialog.Builder(this)
                        .setView(LayoutInflater.from(this).inflate(R.layout.question_mark_dialog,null))
                        .create()
                        .show();
                break;

        }
    }
}
