/*
 * Shows a static screen: onCreate inflates the adolescent-function layout and makes the status bar
 * transparent, with no data loading, clicks or other state.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

public class AdolescentFunctionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adolescent_function);
        StatusBarUtils.setStatusBarTransparent(this);

    }
}
