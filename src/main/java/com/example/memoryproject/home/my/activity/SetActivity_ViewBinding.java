/*
 * Wires SetActivity's two title-bar fields and its onClick method to the layout, then undoes this
 * in unbind. The four clickable views are back plus three settings entries, and all of them route
 * to the same onClick, which tells them apart by id. Each one is kept in a field so that unbind
 * can detach its listener.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View viewLlCommonBack;

  private View viewSet1;

  private View viewSet6;

  private View viewSet8;

  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // A missing id makes the lookup throw, naming the onClick method in its message.
    // DebouncingOnClickListener drops repeat taps that arrive too close together.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewLlCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_1, "method 'onClick'");
    viewSet1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_6, "method 'onClick'");
    viewSet6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_8, "method 'onClick'");
    viewSet8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // target is cleared before anything else, so a second call fails here rather than on view
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;

    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
    viewSet1.setOnClickListener(null);
    viewSet1 = null;
    viewSet6.setOnClickListener(null);
    viewSet6 = null;
    viewSet8.setOnClickListener(null);
    viewSet8 = null;
  }
}
