/*
 * Binds BillNoteActivity's title bar, refresh layout, list and image2 to its fields and forwards
 * clicks on tv_common_save and ll_common_back to the activity's onClick. unbind may run only once;
 * it nulls the fields and detaches both listeners.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class BillNoteActivity_ViewBinding implements Unbinder {
  private BillNoteActivity target;

  private View tvCommonSaveView;

  private View llCommonBackView;

  public BillNoteActivity_ViewBinding(BillNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillNoteActivity_ViewBinding(final BillNoteActivity target, View source) {
    this.target = target;

    View view;
    // tv_common_save is both a field and a click target, so the view is found as a plain View,
    // kept for later listener removal, then cast; a missing view or wrong type throws with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    tvCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, which tells the upload action from back by view
        // id.
        target.onClick(v);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.common_fresh = Utils.findRequiredViewAsType(source, R.id.common_fresh, "field 'common_fresh'", SwipeRefreshLayout.class);
    target.common_recycler_view = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'common_recycler_view'", RecyclerView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BillNoteActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.common_fresh = null;
    target.common_recycler_view = null;
    target.image2 = null;

    // The listeners capture target, so they are removed here to stop the views keeping the
    // activity reachable.
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
