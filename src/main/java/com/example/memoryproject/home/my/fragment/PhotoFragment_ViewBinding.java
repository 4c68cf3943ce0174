/*
 * Binds PhotoFragment's views. The constructor looks up the grid and the refresh layout by id,
 * stores them in the fragment's fields and sends clicks on jishi_cz to onClick through a
 * debouncing listener. unbind undoes all of this once and throws if it is called again.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  private View jishiCzView;

  @UiThread
  public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
    this.target = target;

    View view;
    target.rvGird = Utils.findRequiredViewAsType(source, R.id.rv_gird, "field 'rvGird'", RecyclerView.class);
    target.swipeRefreshOne = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_one, "field 'swipeRefreshOne'", SwipeRefreshLayout.class);
    // The click view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.jishi_cz, "method 'onClick'");
    jishiCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    // A second unbind finds target already null and fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGird = null;
    target.swipeRefreshOne = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    jishiCzView.setOnClickListener(null);
    jishiCzView = null;
  }
}
