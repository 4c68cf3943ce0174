/*
 * Binds ConllectFragment's RecyclerView and SwipeRefreshLayout fields to views in the inflated
 * layout and clears them again on unbind. The constructor fails if either id is absent or names a
 * view of another type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ConllectFragment_ViewBinding implements Unbinder {
  private ConllectFragment target;

  public ConllectFragment_ViewBinding(ConllectFragment target, View source) {
    this.target = target;

    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
    target.spCollect = Utils.findRequiredViewAsType(source, R.id.sp_collect, "field 'spCollect'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConllectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollect = null;
    target.spCollect = null;
  }
}
