// Stand-in for XPopupExt's com.lxj.xpopupext.popup.TimePickerPopup: a bottom popup with one
// NumberPicker per field of the mode (year, month, day, hour), starting at the
// current time; its confirm button hands the picked time to the TimePickerListener.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

/**
 * A bottom sheet with a cancel and confirm bar above a row of Android NumberPickers, one per field
 * of the mode, all editing one Calendar that starts at the current time; each turn reports the new
 * time, and confirm closes the sheet and hands the time over. Unlike XPopupExt's, which draws
 * wheel views and has setDefaultDate and setYearRange, this one always starts at the current time
 * and always offers the years 1900 to 2100.
 */
public class TimePickerPopup extends BottomPopupView {

    /** Which fields are picked: Y year, M month, D day, H hour. */
    public enum Mode {
        YMDH, YMD, YM
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private Mode mode = Mode.YMD;
    private TimePickerListener timePickerListener;
    private final Calendar calendar = Calendar.getInstance();
    private NumberPicker dayPicker;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        float density = getResources().getDisplayMetrics().density;
        int count = 4 - mode.ordinal();
        // The fields the mode leaves out start at their lowest value.
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = count; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], calendar.getActualMinimum(FIELDS[i]));
        }

        LinearLayout body = new LinearLayout(getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = new TextView(getContext());
        confirm.setText("确定");
        confirm.setTextColor(0xFF1E88E5);
        confirm.setGravity(Gravity.END);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (timePickerListener != null) {
                timePickerListener.onTimeConfirm(calendar.getTime(), v);
            }
        });
        int pad = (int) (16 * density);
        cancel.setPadding(pad, pad, pad, pad);
        confirm.setPadding(pad, pad, pad, pad);
        cancel.setTextSize(15);
        confirm.setTextSize(15);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        body.addView(bar);

        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < count; i++) {
            final int field = FIELDS[i];
            NumberPicker picker = new NumberPicker(getContext());
            if (field == Calendar.YEAR) {
                picker.setMinValue(FIRST_YEAR);
                picker.setMaxValue(LAST_YEAR);
            } else {
                picker.setMinValue(calendar.getActualMinimum(field) + (field == Calendar.MONTH ? 1 : 0));
                picker.setMaxValue(calendar.getActualMaximum(field) + (field == Calendar.MONTH ? 1 : 0));
            }
            picker.setValue(calendar.get(field) + (field == Calendar.MONTH ? 1 : 0));
            picker.setOnValueChangedListener((p, oldValue, newValue) ->
                    onPicked(field, field == Calendar.MONTH ? newValue - 1 : newValue));
            if (field == Calendar.DAY_OF_MONTH) {
                dayPicker = picker;
            }
            wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        body.addView(wheels);
        addView(body);
    }

    private void onPicked(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // A new month keeps the day when it has one, else takes its last day (31 Jan -> 28 Feb).
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(field, value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (dayPicker != null) {
                dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            }
        } else {
            calendar.set(field, value);
        }
        if (timePickerListener != null) {
            timePickerListener.onTimeChanged(calendar.getTime());
        }
    }
}
