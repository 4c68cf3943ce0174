/*
 * Connects ExamineDetailActivity to its layout. The constructor finds the ed_back view, stores it
 * in the activity's field and forwards its clicks to onClick. unbind undoes both steps, so the
 * activity no longer holds the view.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ExamineDetailActivity_ViewBinding implements Unbinder {
  private ExamineDetailActivity target;

  private View edBackView;

  public ExamineDetailActivity_ViewBinding(ExamineDetailActivity target) {
    // The one-argument form searches the window's decor view, so it works only after the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamineDetailActivity_ViewBinding(final ExamineDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ed_back, "field 'ed_back' and method 'onClick'");
    target.ed_back = Utils.castView(view, R.id.ed_back, "field 'ed_back'", ImageView.class);
    edBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_back = null;

    edBackView.setOnClickListener(null);
    edBackView = null;
  }
}
