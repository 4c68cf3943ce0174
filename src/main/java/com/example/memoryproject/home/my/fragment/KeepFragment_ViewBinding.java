/*
 * Links KeepFragment's create button, grid and refresh layout to the inflated views. It also
 * forwards button clicks to onClick, and unbind releases both the fields and the click listener.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class KeepFragment_ViewBinding implements Unbinder {
  private KeepFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View jishiView;

  public KeepFragment_ViewBinding(final KeepFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jishi_cz, "field 'jishi_cz' and method 'onClick'");
    target.jishi_cz = Utils.castView(view, R.id.jishi_cz, "field 'jishi_cz'", ImageView.class);
    jishiView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too soon after one it has just
    // handled, then calls the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Throws if rv_gird or swipeRefresh_one is missing or has the wrong type.
    target.rvGird = Utils.findRequiredViewAsType(source, R.id.rv_gird, "field 'rvGird'", RecyclerView.class);
    target.swipeRefreshOne = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_one, "field 'swipeRefreshOne'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeepFragment target = this.target;
    // Nulling the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jishi_cz = null;
    target.rvGird = null;
    target.swipeRefreshOne = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // click callback.
    jishiView.setOnClickListener(null);
    jishiView = null;
  }
}
