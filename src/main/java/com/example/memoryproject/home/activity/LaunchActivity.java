/*
 * Shows a splash layout for about one second, then opens the next screen chosen from stored
 * preferences and finishes itself. The delay runs on a background thread created in initView.
 * onStop interrupts the thread and clears the field, and onStart creates a new one when the field
 * is null, so a splash hidden before the delay ends starts over on return.
 */
package com.example.memoryproject.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.main.DaoHang1Activity;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

public class LaunchActivity extends AppCompatActivity {

    private Context context;

    private Thread launchThread;

    private void initView() {
        context = this;

        launchThread = new Thread() {
            public void run() {
                try {
                    sleep(1000);
                    // Runs on the background thread after the sleep. If the thread is interrupted
                    // during the sleep, the exception skips this call, so no navigation happens.
                    navigateNext();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        launchThread.start();


    }

    private void navigateNext() {
        Intent intent;


        // A stored token goes straight to HomeActivity, and in that case no intent flags are set.
        if (PrefsUtils.hasKey(context, "token")) {
            intent = new Intent(context, HomeActivity.class);
        } else {
            SharedPreferences preferences = getSharedPreferences("daohang", MODE_PRIVATE);
            String isFirst = preferences.getString("isfirst", "");
            // Only the exact value "1" counts as a returning user. A missing value (default "")
            // sends the user to the DaoHang1Activity flow.
            if (!isFirst.trim().isEmpty() && isFirst.equals("1")) {
                intent = new Intent(context, MainActivity.class);
            } else {
                SharedPreferences.Editor editor = getSharedPreferences("daohang", MODE_PRIVATE).edit();
                editor.putString("isfirst", "1");
                // commit writes synchronously, so the flag is saved before the next screen starts.
                editor.commit();
                intent = new Intent(context, DaoHang1Activity.class);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        StatusBarUtils.setStatusBarTransparent(this);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate already started a thread, so this only creates one after onStop has cleared the
        // field.
        if (launchThread == null) {
            initView();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (launchThread != null) {
            launchThread.interrupt();
            launchThread = null;
        }
    }
}
