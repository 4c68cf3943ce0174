/*
 * Connects SelectMemberActivity to its layout. The search box, refresh layout and recycler view
 * are looked up with their types checked and stored in the activity, and tv_cancel_search gets a
 * click listener that calls onClick. unbind clears the three fields, detaches that listener and
 * may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SelectMemberActivity_ViewBinding implements Unbinder {
  private SelectMemberActivity target;

  /**
   * tv_cancel_search has no field in the activity, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View view7f0805f1;

  @UiThread
  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    // Uses the decor view as the root, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming its field, if the view is missing or of another type.
    target.et_search_member = Utils.findRequiredViewAsType(source, R.id.et_search_member, "field 'et_search_member'", EditText.class);
    target.common_fresh = Utils.findRequiredViewAsType(source, R.id.common_fresh, "field 'common_fresh'", SwipeRefreshLayout.class);
    target.common_recycler_view = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'common_recycler_view'", RecyclerView.class);
    // The message names only the method, because this view is bound just for its click.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onClick'");
    view7f0805f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberActivity target = this.target;
    // Clearing target here makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_member = null;
    target.common_fresh = null;
    target.common_recycler_view = null;

    // Detaching the listener removes the cancel view's path back to the activity.
    view7f0805f1.setOnClickListener(null);
    view7f0805f1 = null;
  }
}
