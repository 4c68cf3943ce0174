/*
 * Connects AddNewActivity's annotated fields and its back handler to the views of an inflated
 * layout, and undoes that on request. The constructor looks up each id in source, casts it to the
 * field's type and stores it in the activity, then wires the back area to the activity's onClick;
 * unbind clears those same fields and the listener. Each instance handles one binding, and unbind
 * may run only once.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AddNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value is how a second unbind call is
   * detected.
   */
  private AddNewActivity target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View backView;

  public AddNewActivity_ViewBinding(final AddNewActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout or of another type makes the lookup fail at once, and the
    // quoted field name identifies which binding failed in that error.
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.yxxs = Utils.findRequiredViewAsType(source, R.id.yxxs, "field 'yxxs'", ImageView.class);
    target.bfyxxs = Utils.findRequiredViewAsType(source, R.id.bfyxxs, "field 'bfyxxs'", ImageView.class);
    target.txtyxxs = Utils.findRequiredViewAsType(source, R.id.txtyxxs, "field 'txtyxxs'", TextView.class);
    target.ysxx = Utils.findRequiredViewAsType(source, R.id.ysxx, "field 'ysxx'", ImageView.class);
    target.bfysxx = Utils.findRequiredViewAsType(source, R.id.bfysxx, "field 'bfysxx'", ImageView.class);
    target.txtysxx = Utils.findRequiredViewAsType(source, R.id.txtysxx, "field 'txtysxx'", TextView.class);
    target.yzxy = Utils.findRequiredViewAsType(source, R.id.yzxy, "field 'yzxy'", ImageView.class);
    target.bfyzxy = Utils.findRequiredViewAsType(source, R.id.bfyzxy, "field 'bfyzxy'", ImageView.class);
    target.txtyzxy = Utils.findRequiredViewAsType(source, R.id.txtyzxy, "field 'txtyzxy'", TextView.class);
    target.yyxz = Utils.findRequiredViewAsType(source, R.id.yyxz, "field 'yyxz'", ImageView.class);
    target.bfyyxz = Utils.findRequiredViewAsType(source, R.id.bfyyxz, "field 'bfyyxz'", ImageView.class);
    target.txtyyxz = Utils.findRequiredViewAsType(source, R.id.txtyyxz, "field 'txtyyxz'", TextView.class);
    target.yyxj = Utils.findRequiredViewAsType(source, R.id.yyxj, "field 'yyxj'", ImageView.class);
    target.bfyyxj = Utils.findRequiredViewAsType(source, R.id.bfyyxj, "field 'bfyyxj'", ImageView.class);
    target.txtyyxj = Utils.findRequiredViewAsType(source, R.id.txtyyxj, "field 'txtyyxj'", TextView.class);
    target.yjxy = Utils.findRequiredViewAsType(source, R.id.yjxy, "field 'yjxy'", ImageView.class);
    target.bfyjxy = Utils.findRequiredViewAsType(source, R.id.bfyjxy, "field 'bfyjxy'", ImageView.class);
    target.txtyjxy = Utils.findRequiredViewAsType(source, R.id.txtyjxy, "field 'txtyjxy'", TextView.class);
    target.xuanz = Utils.findRequiredViewAsType(source, R.id.xuanz, "field 'xuanz'", ImageView.class);
    target.bfxuanz = Utils.findRequiredViewAsType(source, R.id.bfxuanz, "field 'bfxuanz'", ImageView.class);
    target.txtxuanz = Utils.findRequiredViewAsType(source, R.id.txtxuanz, "field 'txtxuanz'", TextView.class);
    target.wuxiaoguo = Utils.findRequiredViewAsType(source, R.id.wuxiaoguo, "field 'wuxiaoguo'", TextView.class);
    // The description names the target method for the error raised if the back area is missing.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // Dropping every reference lets the destroyed activity's views be released; any use of these
    // fields after unbind finds null.
    target.tv_common_title = null;
    target.tv_common_save = null;
    target.yxxs = null;
    target.bfyxxs = null;
    target.txtyxxs = null;
    target.ysxx = null;
    target.bfysxx = null;
    target.txtysxx = null;
    target.yzxy = null;
    target.bfyzxy = null;
    target.txtyzxy = null;
    target.yyxz = null;
    target.bfyyxz = null;
    target.txtyyxz = null;
    target.yyxj = null;
    target.bfyyxj = null;
    target.txtyyxj = null;
    target.yjxy = null;
    target.bfyjxy = null;
    target.txtyjxy = null;
    target.xuanz = null;
    target.bfxuanz = null;
    target.txtxuanz = null;
    target.wuxiaoguo = null;

    // Removing the listener breaks the link from the view back to the activity through target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
