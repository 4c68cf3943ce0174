/*
 * Shows the collected-templates screen: the back icon finishes the activity and the menu icon
 * opens an AlertDialog whose view is inflated from delete_templet. onCreate makes the status bar
 * transparent, sets the layout, then wires both icons to the shared onClick.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

public class CollectTemplateActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backImage;
    private ImageView menuImage;

    /**
     * Called after setContentView so the lookups find both icons in activity_collect_template.
     */
    private void initViewAndData() {

        backImage = (ImageView) findViewById(R.id.collect_brack);
        menuImage = (ImageView) findViewById(R.id.collect_img);

        backImage.setOnClickListener(this);
        menuImage.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collect_brack:
                finish();
                break;
            case R.id.collect_img:
//                创建dialog设置view
                final AlertDialog collectDialog = new AlertDialog.Builder(CollectTemplateActivity.this)
                        .setView(LayoutInflater.from(CollectTemplateActivity.this).inflate(R.layout.delete_templet, null)).create();
                // A new dialog is created on each tap, with no buttons or listeners attached here.
                collectDialog.show();

                break;


        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_collect_template);
        initViewAndData();
    }


}
