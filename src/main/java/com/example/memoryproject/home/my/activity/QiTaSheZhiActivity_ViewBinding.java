/*
 * Links QiTaSheZhiActivity's annotated fields to views found by id and attaches debouncing click
 * listeners that forward to its onClick. There are six clickable views: the five setting rows and
 * the back container. unbind nulls every field, detaches all six listeners and throws if called
 * twice.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class QiTaSheZhiActivity_ViewBinding implements Unbinder {
  private QiTaSheZhiActivity target;

  private View qtJinqunmoneyView;

  private View qtLiaotianshiszView;

  private View qtSjqybView;

  private View qtSrzdView;

  private View qtYchyView;

  private View llCommonBackView;

  @UiThread
  public QiTaSheZhiActivity_ViewBinding(QiTaSheZhiActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiTaSheZhiActivity_ViewBinding(final QiTaSheZhiActivity target, View source) {
    this.target = target;

    View view;
    // A missing row id or a view of the wrong type fails here with a message naming the field.
    view = Utils.findRequiredView(source, R.id.qt_jinqunmoney, "field 'qt_jinqunmoney' and method 'onClick'");
    target.qt_jinqunmoney = Utils.castView(view, R.id.qt_jinqunmoney, "field 'qt_jinqunmoney'", RelativeLayout.class);
    // Each clickable view is kept in its own field so unbind can detach its listener.
    qtJinqunmoneyView = view;
    // The debouncing wrapper suppresses rapid repeat clicks; every row uses the same pattern and
    // the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qt_liaotianshisz, "field 'qt_liaotianshisz' and method 'onClick'");
    target.qt_liaotianshisz = Utils.castView(view, R.id.qt_liaotianshisz, "field 'qt_liaotianshisz'", RelativeLayout.class);
    qtLiaotianshiszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qt_sjqyb, "field 'qt_sjqyb' and method 'onClick'");
    target.qt_sjqyb = Utils.castView(view, R.id.qt_sjqyb, "field 'qt_sjqyb'", RelativeLayout.class);
    qtSjqybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qt_srzd, "field 'qt_srzd' and method 'onClick'");
    target.qt_srzd = Utils.castView(view, R.id.qt_srzd, "field 'qt_srzd'", RelativeLayout.class);
    qtSrzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qt_ychy, "field 'qt_ychy' and method 'onClick'");
    target.qt_ychy = Utils.castView(view, R.id.qt_ychy, "field 'qt_ychy'", RelativeLayout.class);
    qtYchyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // The back container is bound only as a click source. No activity field receives it, so the
    // only reference to it is kept here.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QiTaSheZhiActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields in the activity so it no longer holds the views.
    target.qt_jinqunmoney = null;
    target.qt_liaotianshisz = null;
    target.qt_sjqyb = null;
    target.qt_srzd = null;
    target.qt_ychy = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivCommonBack = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    qtJinqunmoneyView.setOnClickListener(null);
    qtJinqunmoneyView = null;
    qtLiaotianshiszView.setOnClickListener(null);
    qtLiaotianshiszView = null;
    qtSjqybView.setOnClickListener(null);
    qtSjqybView = null;
    qtSrzdView.setOnClickListener(null);
    qtSrzdView = null;
    qtYchyView.setOnClickListener(null);
    qtYchyView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
