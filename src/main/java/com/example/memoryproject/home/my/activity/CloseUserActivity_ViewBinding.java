/*
 * Connects a CloseUserActivity to its views. The constructor finds close_back, stores it in the
 * activity field and routes its clicks to the activity's onClick. unbind reverses both and may run
 * only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class CloseUserActivity_ViewBinding implements Unbinder {
  private CloseUserActivity target;

  private View closeBackView;

  public CloseUserActivity_ViewBinding(CloseUserActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CloseUserActivity_ViewBinding(final CloseUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_back, "field 'close_back' and method 'onClick'");
    target.close_back = Utils.castView(view, R.id.close_back, "field 'close_back'", ImageView.class);
    closeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloseUserActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_back = null;

    closeBackView.setOnClickListener(null);
    closeBackView = null;
  }
}
