/*
 * Looks up the follow list's RecyclerView and SwipeRefreshLayout in the inflated layout and stores
 * them in the fragment's fields. unbind nulls both fields and may be called only once.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class HomeFollowFragment_ViewBinding implements Unbinder {
  private HomeFollowFragment target;

  public HomeFollowFragment_ViewBinding(HomeFollowFragment target, View source) {
    this.target = target;

    target.rvLineage = Utils.findRequiredViewAsType(source, R.id.rv_lineage, "field 'rvLineage'", RecyclerView.class);
    target.refreshLineage = Utils.findRequiredViewAsType(source, R.id.refresh_lineage, "field 'refreshLineage'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFollowFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLineage = null;
    target.refreshLineage = null;
  }
}
