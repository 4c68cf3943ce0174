/*
 * Binds the activity's annotated views and its click handler, and undoes both in unbind. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each
 * id, fails through Utils when a required view is missing or has the wrong type, and sends clicks
 * on the month label, withdraw button and back area to target.onClick through debouncing
 * listeners. unbind clears every field and listener so the views are released.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ShouRuListActivity_ViewBinding implements Unbinder {
  private ShouRuListActivity target;

  /**
   * Clicked views are kept separately so unbind can detach their listeners; the back area has no
   * matching field on the target.
   */
  private View timeView;

  private View tixianView;

  private View backView;

  public ShouRuListActivity_ViewBinding(ShouRuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShouRuListActivity_ViewBinding(final ShouRuListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the error when the id
    // is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.shouru_time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.shouru_time, "field 'time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yue = Utils.findRequiredViewAsType(source, R.id.shouru_yumoney, "field 'yue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouru_tixian, "field 'tixian' and method 'onClick'");
    target.tixian = Utils.castView(view, R.id.shouru_tixian, "field 'tixian'", Button.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shuaxin = Utils.findRequiredViewAsType(source, R.id.shouru_sw, "field 'shuaxin'", SwipeRefreshLayout.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    // ll_common_back is only a click target, so just the view is kept here for its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouRuListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.yue = null;
    target.tixian = null;
    target.shuaxin = null;
    target.tvCommonSave = null;
    target.tvCommonTitle = null;
    target.ivCommonBack = null;

    // Listeners are removed so the views no longer refer to the activity.
    timeView.setOnClickListener(null);
    timeView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
