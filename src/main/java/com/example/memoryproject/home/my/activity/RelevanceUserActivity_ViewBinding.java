/*
 * Connects RelevanceUserActivity to its layout with ButterKnife: it finds ru_adduser, stores it in
 * mRuAdduser and forwards its clicks to the activity's onClick; unbind undoes both, once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class RelevanceUserActivity_ViewBinding implements Unbinder {
  private RelevanceUserActivity target;

  /**
   * Keeps the clicked view so unbind can still detach its listener after the activity's field has
   * been cleared.
   */
  private View view7f0804cc;

  @UiThread
  public RelevanceUserActivity_ViewBinding(RelevanceUserActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelevanceUserActivity_ViewBinding(final RelevanceUserActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the layout has no ru_adduser.
    view = Utils.findRequiredView(source, R.id.ru_adduser, "field 'mRuAdduser' and method 'onClick'");
    target.mRuAdduser = Utils.castView(view, R.id.ru_adduser, "field 'mRuAdduser'", TextView.class);
    view7f0804cc = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has moved
    // past the first, so a quick double tap opens AddNewUserActivity only once.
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
    RelevanceUserActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRuAdduser = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    view7f0804cc.setOnClickListener(null);
    view7f0804cc = null;
  }
}
