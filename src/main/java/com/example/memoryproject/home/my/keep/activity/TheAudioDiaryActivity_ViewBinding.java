/*
 * Binds TheAudioDiaryActivity's fields to views in its layout and wires the click sources to its
 * onClick method. Three record buttons get debounced listeners, and the binding keeps a reference
 * to each of them. The disc view uses the activity as its listener directly. unbind must follow
 * the constructor, and it runs only once: it clears the fields and removes the three debounced
 * listeners.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TheAudioDiaryActivity_ViewBinding implements Unbinder {
    private TheAudioDiaryActivity target;
    /**
     * Kept only for the three debounced click views, so unbind can remove their listeners.
     */
    private View viewRecordBrak;
    private View viewRecordStop;
    private View viewRecordLuyin;

    /**
     * Every lookup is required, so a missing id throws while binding. The disc view is bound as a
     * field, and its click goes straight to the activity's onClick.
     */
    public TheAudioDiaryActivity_ViewBinding(final TheAudioDiaryActivity theAudioDiaryActivity, View view) {
        this.target = theAudioDiaryActivity;
        theAudioDiaryActivity.the_img = (CircleImageView) Utils.findRequiredViewAsType(view, R.id.the_img, "field 'the_img'", CircleImageView.class);
        theAudioDiaryActivity.disc = (CircleImageView) Utils.findRequiredViewAsType(view, R.id.disc, "field 'disc'", CircleImageView.class);
        // The activity itself is the listener here, so disc clicks bypass debouncing; unbind nulls
        // the field but does not reset this listener.
        theAudioDiaryActivity.disc.setOnClickListener(theAudioDiaryActivity);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field and the listener share the same instance.
        View view1 = Utils.findRequiredView(view, R.id.record_luyin, "field 'record_luyin' and method 'onClick'");
        theAudioDiaryActivity.record_luyin = (ImageView) Utils.castView(view1, R.id.record_luyin, "field 'record_luyin'", ImageView.class);
        this.viewRecordLuyin = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                theAudioDiaryActivity.onClick(view2);
            }
        });
        // the_date and stop are bound as fields only and get no listeners.
        theAudioDiaryActivity.the_date = (Chronometer) Utils.findRequiredViewAsType(view, R.id.the_date, "field 'the_date'", Chronometer.class);
        View view3 = Utils.findRequiredView(view, R.id.record_stop, "field 'record_stop' and method 'onClick'");
        theAudioDiaryActivity.record_stop = (ImageView) Utils.castView(view3, R.id.record_stop, "field 'record_stop'", ImageView.class);
        this.viewRecordStop = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                theAudioDiaryActivity.onClick(view2);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.record_brak, "field 'record_brak' and method 'onClick'");
        theAudioDiaryActivity.record_brak = (ImageView) Utils.castView(view4, R.id.record_brak, "field 'record_brak'", ImageView.class);
        this.viewRecordBrak = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                theAudioDiaryActivity.onClick(view2);
            }
        });
        theAudioDiaryActivity.stop = (TextView) Utils.findRequiredViewAsType(view, R.id.stop, "field 'stop'", TextView.class);
    }

    @Override
    public void unbind() {
        TheAudioDiaryActivity theAudioDiaryActivity = this.target;
        // target is cleared on the first call, so a second unbind throws before anything is
        // changed.
        if (theAudioDiaryActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        theAudioDiaryActivity.the_img = null;
        theAudioDiaryActivity.disc = null;
        theAudioDiaryActivity.record_luyin = null;
        theAudioDiaryActivity.the_date = null;
        theAudioDiaryActivity.record_stop = null;
        theAudioDiaryActivity.record_brak = null;
        theAudioDiaryActivity.stop = null;
        // Each listener is removed before its reference is dropped, so the record buttons stop
        // calling into the activity.
        this.viewRecordLuyin.setOnClickListener(null);
        this.viewRecordLuyin = null;
        this.viewRecordStop.setOnClickListener(null);
        this.viewRecordStop = null;
        this.viewRecordBrak.setOnClickListener(null);
        this.viewRecordBrak = null;
    }
}
