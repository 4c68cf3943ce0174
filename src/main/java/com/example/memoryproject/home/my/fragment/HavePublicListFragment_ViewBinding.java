/*
 * Links HavePublicListFragment's recycler view, swipe-refresh layout and image2 to views in the
 * inflated layout and clears them on unbind.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class HavePublicListFragment_ViewBinding implements Unbinder {
  private HavePublicListFragment target;

  public HavePublicListFragment_ViewBinding(HavePublicListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the layout must
    // contain all three.
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'commonRecyclerView'", RecyclerView.class);
    target.commonFresh = Utils.findRequiredViewAsType(source, R.id.common_fresh, "field 'commonFresh'", SwipeRefreshLayout.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
  }

  @Override
  public void unbind() {
    HavePublicListFragment target = this.target;
    // The target is nulled before the fields, so a second call fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRecyclerView = null;
    target.commonFresh = null;
    target.image2 = null;
  }
}
