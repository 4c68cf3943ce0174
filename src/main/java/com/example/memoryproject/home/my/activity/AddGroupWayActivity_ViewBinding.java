/*
 * Binds AddGroupWayActivity's six view fields to layout ids and sends back-area clicks to its
 * onClick. unbind, called from the activity's onDestroy, nulls those fields and removes the
 * listener. The one-argument constructor searches from the window's decor view.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AddGroupWayActivity_ViewBinding implements Unbinder {
    private AddGroupWayActivity target;
    private View llCommonBackView;

    public AddGroupWayActivity_ViewBinding(AddGroupWayActivity source) {
        this(source, source.getWindow().getDecorView());
    }

    public AddGroupWayActivity_ViewBinding(final AddGroupWayActivity target, View source) {
        this.target = target;

        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.yxallpop = Utils.findRequiredViewAsType(source, R.id.yxallpop, "field 'yxallpop'", RadioButton.class);
        target.jjallpop = Utils.findRequiredViewAsType(source, R.id.jjallpop, "field 'jjallpop'", RadioButton.class);
        target.fufeipop = Utils.findRequiredViewAsType(source, R.id.fufeipop, "field 'fufeipop'", RadioButton.class);
        // The field jine is filled from the view with id fufeije; the quoted name only labels the
        // error raised if that view is missing.
        target.jine = Utils.findRequiredViewAsType(source, R.id.fufeije, "field 'jine'", EditText.class);

        // No field holds the back area. It is looked up only to attach the click listener and is
        // kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        this.llCommonBackView = view;
        // Debounced, so repeated taps within one frame reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddGroupWayActivity target = this.target;
        // A null target means the bindings were already cleared; a second unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_common_save = null;
        target.tv_common_title = null;
        target.yxallpop = null;
        target.jjallpop = null;
        target.fufeipop = null;
        target.jine = null;

        // Removing the listener drops the view's link to the activity through the anonymous
        // listener.
        this.llCommonBackView.setOnClickListener(null);
        this.llCommonBackView = null;
    }
}
