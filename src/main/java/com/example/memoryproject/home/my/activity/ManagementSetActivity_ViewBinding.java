/*
 * Connects ManagementSetActivity's three view fields and four clickable views to its onClick
 * method, and undoes all of it in unbind. Each click listener is a DebouncingOnClickListener that
 * forwards the tapped view, so onClick tells the views apart by id. unbind may run only once, and
 * after it the activity's view fields are null.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ManagementSetActivity_ViewBinding implements Unbinder {
    private ManagementSetActivity target;

    private View viewCommonSave;

    private View viewHide;

    private View viewCommonBack;

    private View viewNewShow;

    public ManagementSetActivity_ViewBinding(ManagementSetActivity target) {
        // Given only the activity, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public ManagementSetActivity_ViewBinding(final ManagementSetActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when an id is absent from source, so a layout missing any
        // of these views fails here rather than later.
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        // tv_common_save is both a bound field and a click target, so it is looked up once and
        // used for both.
        view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
        target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        viewCommonSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv_grouping = Utils.findRequiredViewAsType(source, R.id.rv_grouping, "field 'rv_grouping'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        viewCommonBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_show, "method 'onClick'");
        viewNewShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hide, "method 'onClick'");
        viewHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ManagementSetActivity target = this.target;
        // A second call fails because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_common_title = null;
        target.tv_common_save = null;
        target.rv_grouping = null;

        // Listeners are removed before the references are dropped so the views no longer call back
        // into the activity.
        viewCommonSave.setOnClickListener(null);
        viewCommonSave = null;
        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
        viewNewShow.setOnClickListener(null);
        viewNewShow = null;
        viewHide.setOnClickListener(null);
        viewHide = null;
    }
}
