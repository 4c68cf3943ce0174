/*
 * Wires a PositionEditActivity's views to its fields and sends taps on its back and add-group rows
 * to the activity's single onClick handler. The constructor looks up three views by id and stores
 * them straight into the activity's fields. It then attaches debouncing click listeners to two
 * more views and keeps those views so unbind can detach them. unbind reverses both steps and may
 * run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PositionEditActivity_ViewBinding implements Unbinder {

    private PositionEditActivity target;

    /**
     * Uses the window's decor view as the search root, so it works only after the activity's
     * content view has been set; before that the required lookups throw.
     */
    public PositionEditActivity_ViewBinding(PositionEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PositionEditActivity_ViewBinding(PositionEditActivity target, View source) {

        this.target = target;

        // Each required lookup throws IllegalStateException, naming the field or method in the
        // quoted text, when the id is absent from source or the view is not of the given type.
        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.rv_add_group = Utils.findRequiredViewAsType(source, R.id.rv_add_group, "field 'rv_add_group'", RecyclerView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        llCommonBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_add_group, "method 'onClick'");
        llAddGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    private View llCommonBackView;
    private View llAddGroupView;

    @Override
    public void unbind() {
        PositionEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_common_save = null;
        target.tv_common_title = null;
        target.rv_add_group = null;

        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
        llAddGroupView.setOnClickListener(null);
        llAddGroupView = null;

    }
}
