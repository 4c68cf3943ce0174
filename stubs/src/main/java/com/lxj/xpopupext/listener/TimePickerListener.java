// Stand-in for XPopupExt's com.lxj.xpopupext.listener.TimePickerListener: told of every turn of
// the time picker's wheels and of the time confirmed.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);
}
