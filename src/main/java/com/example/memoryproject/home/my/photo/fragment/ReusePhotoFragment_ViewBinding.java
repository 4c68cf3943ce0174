/*
 * Connects the fragment's two view fields to its layout. The constructor finds each view by id in
 * the inflated root and assigns it; unbind clears both fields and the target.
 * findRequiredViewAsType throws, naming the field, if a view is absent or of another type.
 */
package com.example.memoryproject.home.my.photo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ReusePhotoFragment_ViewBinding implements Unbinder {
  private ReusePhotoFragment target;

  public ReusePhotoFragment_ViewBinding(ReusePhotoFragment target, View source) {
    this.target = target;

    target.sp_fresh = Utils.findRequiredViewAsType(source, R.id.common_fresh, "field 'sp_fresh'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReusePhotoFragment target = this.target;
    // Unbinding works only once; after that the target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_fresh = null;
    target.recycler_view = null;
  }
}
