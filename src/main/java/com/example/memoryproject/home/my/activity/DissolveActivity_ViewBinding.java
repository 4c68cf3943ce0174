/*
 * Connects a DissolveActivity to its views. The title and save text views are stored in its
 * fields, and the back row routes its clicks to onClick. unbind clears the two fields and the
 * listener and may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class DissolveActivity_ViewBinding implements Unbinder {
  private DissolveActivity target;

  private View llCommonBackView;

  public DissolveActivity_ViewBinding(DissolveActivity target) {
    // Looks views up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DissolveActivity_ViewBinding(final DissolveActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DissolveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields twice.
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
