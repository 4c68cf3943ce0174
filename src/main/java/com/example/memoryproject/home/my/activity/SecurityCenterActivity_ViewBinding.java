/*
 * Connects SecurityCenterActivity to its layout. close_zx and security_back are each looked up,
 * type-checked, stored in the activity and given a click listener that calls onClick. Each
 * listener's view is also kept in its own field, so unbind can release it after the activity
 * fields are cleared.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  private SecurityCenterActivity target;

  /**
   * Kept for close_zx only so that unbind can detach its listener.
   */
  private View view7f080115;

  /**
   * Kept for security_back for the same reason.
   */
  private View view7f08051b;

  @UiThread
  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with a message naming the field and method; the first failure
    // stops binding, so later fields stay unset.
    view = Utils.findRequiredView(source, R.id.close_zx, "field 'close_zx' and method 'onClick'");
    target.close_zx = Utils.castView(view, R.id.close_zx, "field 'close_zx'", RelativeLayout.class);
    view7f080115 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, and this holds across both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_back, "field 'security_back' and method 'onClick'");
    target.security_back = Utils.castView(view, R.id.security_back, "field 'security_back'", ImageView.class);
    view7f08051b = view;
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
    SecurityCenterActivity target = this.target;
    // The first unbind clears target, so calling it again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_zx = null;
    target.security_back = null;

    // Listeners are removed after the fields are cleared, so neither view keeps a path back to the
    // activity.
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f08051b.setOnClickListener(null);
    view7f08051b = null;
  }
}
