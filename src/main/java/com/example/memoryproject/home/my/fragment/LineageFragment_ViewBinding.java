/*
 * Assigns LineageFragment's RecyclerView and SwipeRefreshLayout fields from views found by id in
 * the inflated layout, and clears them again on unbind. ButterKnife.bind in onCreateView creates
 * this object, and unbind in onDestroyView undoes it.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class LineageFragment_ViewBinding implements Unbinder {
  private LineageFragment target;

  public LineageFragment_ViewBinding(LineageFragment target, View source) {
    this.target = target;

    target.rvLineage = Utils.findRequiredViewAsType(source, R.id.rv_lineage, "field 'rvLineage'", RecyclerView.class);
    target.refreshLineage = Utils.findRequiredViewAsType(source, R.id.refresh_lineage, "field 'refreshLineage'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LineageFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLineage = null;
    target.refreshLineage = null;
  }
}
