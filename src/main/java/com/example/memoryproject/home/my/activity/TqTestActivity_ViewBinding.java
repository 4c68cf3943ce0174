/*
 * Connects TqTestActivity's RecyclerView and SwipeRefreshLayout fields to views found by id under
 * a root view, which defaults to the window's decor view. unbind nulls both fields, and a second
 * call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class TqTestActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind to mark the bindings as cleared.
     */
    private TqTestActivity target;

    @UiThread
    public TqTestActivity_ViewBinding(TqTestActivity target)  {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TqTestActivity_ViewBinding(TqTestActivity target, View source)  {
        this.target = target;

        // Fails if rv_lineage is missing from the layout or is not a RecyclerView.
        target.rvLineage = Utils.findRequiredViewAsType(source, R.id.rv_lineage, "field 'rvLineage'", RecyclerView.class);
        target.refreshLineage = Utils.findRequiredViewAsType(source, R.id.refresh_lineage, "field 'refreshLineage'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()  {
        TqTestActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLineage = null;
        target.refreshLineage = null;
    }
}
