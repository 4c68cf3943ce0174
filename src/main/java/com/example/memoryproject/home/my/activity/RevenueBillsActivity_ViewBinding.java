/*
 * Connects RevenueBillsActivity to its layout: it looks up revenue_back, checks that it is an
 * ImageView, stores it in the activity and routes its clicks to onClick until unbind clears both.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class RevenueBillsActivity_ViewBinding implements Unbinder {
  private RevenueBillsActivity target;

  private View view7f08047f;

  @UiThread
  public RevenueBillsActivity_ViewBinding(RevenueBillsActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueBillsActivity_ViewBinding(final RevenueBillsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if revenue_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.revenue_back, "field 'revenue_back' and method 'onClick'");
    // castView reports a wrongly typed view here, with the field's name, rather than failing later
    // on use.
    target.revenue_back = Utils.castView(view, R.id.revenue_back, "field 'revenue_back'", ImageView.class);
    view7f08047f = view;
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
    RevenueBillsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revenue_back = null;

    // Detaching the listener removes the view's last path back to the activity.
    view7f08047f.setOnClickListener(null);
    view7f08047f = null;
  }
}
