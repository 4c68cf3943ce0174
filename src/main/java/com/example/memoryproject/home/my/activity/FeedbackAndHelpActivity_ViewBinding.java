/*
 * Binds FeedbackAndHelpActivity's two title views and wires seven rows to its single onClick, each
 * row through its own listener. Every clickable view is kept in a field so that unbind can remove
 * its listener. The order in which views are found here differs from the order in which they are
 * released, which has no effect because each view is handled independently.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class FeedbackAndHelpActivity_ViewBinding implements Unbinder {
  private FeedbackAndHelpActivity target;

  private View llCommonBackView;

  private View fankuiJpView;

  private View fankuiZqView;

  private View fankuiZhView;

  private View fankuiZpView;

  private View fankuiQbView;

  private View fankuiFkView;

  public FeedbackAndHelpActivity_ViewBinding(FeedbackAndHelpActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackAndHelpActivity_ViewBinding(final FeedbackAndHelpActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // These rows are looked up only for their click, so no activity field receives them. A missing
    // id throws, and the quoted text names the method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    // Each listener forwards the clicked view to onClick, where its id picks the branch. The
    // debouncing base class drops a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_jp, "method 'onClick'");
    fankuiJpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_zq, "method 'onClick'");
    fankuiZqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_zh, "method 'onClick'");
    fankuiZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_zp, "method 'onClick'");
    fankuiZpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_qb, "method 'onClick'");
    fankuiQbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui_fk, "method 'onClick'");
    fankuiFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackAndHelpActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the two fields stops the activity from holding the title views.
    target.tv_common_save = null;
    target.tv_common_title = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into the
    // activity once it is unbound.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    fankuiJpView.setOnClickListener(null);
    fankuiJpView = null;
    fankuiZqView.setOnClickListener(null);
    fankuiZqView = null;
    fankuiZhView.setOnClickListener(null);
    fankuiZhView = null;
    fankuiZpView.setOnClickListener(null);
    fankuiZpView = null;
    fankuiQbView.setOnClickListener(null);
    fankuiQbView = null;
    fankuiFkView.setOnClickListener(null);
    fankuiFkView = null;
  }
}
