/*
 * Unchecks every CheckBox in the list; a null list or null element throws NullPointerException.
 */
package com.example.memoryproject.utils;

import android.widget.CheckBox;

import java.util.List;

public class CheckBoxUtils {
    public static void uncheckAll(List<CheckBox> checkBoxs){
        for (CheckBox checkBox : checkBoxs)
            checkBox.setChecked(false);
    }
}
