/*
 * Shows a titled page whose only action is going back. The header's save slot is hidden, and the
 * back row finishes the activity. The bindings are created in onCreate and released in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

@SuppressLint("NonConstantResourceId")
public class DissolveActivity extends AppCompatActivity {

    private Unbinder bind;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_dissolve);
        // The layout is set just before this call, so the lookup finds tv_common_save and
        // tv_common_title. The returned Unbinder is used in onDestroy.
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("解散活动");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields; a second call would throw.
        bind.unbind();

    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
