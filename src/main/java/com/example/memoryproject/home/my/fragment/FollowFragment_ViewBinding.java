/*
 * Links FollowFragment.follow_rv to the RecyclerView with id follow_rv in the inflated view and
 * clears that field again on unbind.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    // Throws if the layout has no follow_rv view or that view is not a RecyclerView.
    target.follow_rv = Utils.findRequiredViewAsType(source, R.id.follow_rv, "field 'follow_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.follow_rv = null;
  }
}
