/*
 * Shows two groups of three check boxes that act like radio groups, radio1–3 and radio4–6. When
 * the third box of either group is clicked, it opens a dialog built from the dialog layout. Each
 * box has two click handlers: one updates its group's selection, and onClick shows the dialog.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.CheckBoxUtils;

import java.util.List;

public class GeneralizActivity extends AppCompatActivity {

    @BindViews({R.id.radio1,R.id.radio2,R.id.radio3})
    List<CheckBox> radios;
    @BindViews({R.id.radio4,R.id.radio5,R.id.radio6})
    List<CheckBox> radios1;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generaliz);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.radio4, R.id.radio5, R.id.radio6})
    void changeRadios1(CheckBox checkBox) {
        // The whole group is passed to CheckBoxUtils.uncheckAll before the clicked box is checked,
        // so the box stays checked even if the tap had just cleared it.
        CheckBoxUtils.uncheckAll(radios1);
        checkBox.setChecked(true);
    }
    @OnClick({R.id.radio1, R.id.radio2, R.id.radio3})
    void changeRadios(CheckBox checkBox) {
        CheckBoxUtils.uncheckAll(radios);
        // Same rule as changeRadios1, applied to the first group of boxes.
        checkBox.setChecked(true);
    }

    @OnClick({R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.radio3:
            case R.id.radio6:
                // radio3 and radio6 share this branch. The layout is inflated with no parent, and
                // the builder shows the dialog right away.
                @SuppressLint("InflateParams") View popupView = View.inflate(this, R.layout.dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(popupView);
                builder.show();
                break;
        }
    }


}
