/*
 * Shows a detail screen under a transparent status bar. Its only wired behaviour is a back icon:
 * ButterKnife binds the icon and sends its click to onClick, which closes the activity.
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

public class ExamineDetailActivity extends AppCompatActivity {

    @BindView(R.id.ed_back)
    ImageView ed_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_examine_detail);
        // Binding has to follow setContentView, because the binder looks for ed_back in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
    }

    @OnClick({R.id.ed_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_back://返回
                finish();
                break;
        }
    }
}
