/*
 * Shows the revenue bills screen, whose only wired control is revenue_back, which finishes the
 * activity. Views are bound by ButterKnife after setContentView, and initData runs last.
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

public class RevenueBillsActivity extends AppCompatActivity {

    @BindView(R.id.revenue_back)
    ImageView revenue_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revenue_bills);
        StatusBarUtils.setStatusBarTransparent(this);
        // Has to come after setContentView, or revenue_back cannot be found.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
    }


    @OnClick({R.id.revenue_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.revenue_back:
                // Finishing returns to whichever screen started this one.
                finish();
                break;
        }

    }
}
