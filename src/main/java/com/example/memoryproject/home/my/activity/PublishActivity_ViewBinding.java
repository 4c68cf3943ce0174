/*
 * Connects PublishActivity's annotated fields to views in its layout and routes clicks from six
 * views to its onClick. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor looks up each id, assigns typed fields and attaches
 * listeners. unbind reverses this once: it nulls the fields, detaches the listeners and refuses a
 * second call.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.rex.editor.view.RichEditorNew;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can remove their
   * listeners after the fields are nulled.
   */
  private View viewBeginActivity;

  private View viewCommonSave;

  private View viewBeginSign;

  private View viewStopSign;

  private View viewStopActivity;

  private View viewCommonBack;

  /**
   * Searching the decor view covers the whole content set by setContentView, so it must run after
   * the layout is inflated.
   */
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    // Views that also need a click listener are fetched untyped first, so the same View can be
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    viewCommonSave = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on save does
    // not call add() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditorNew.class);
    target.rvBtnGroup = Utils.findRequiredViewAsType(source, R.id.rv_btn_group, "field 'rvBtnGroup'", RecyclerView.class);
    target.et_activity_name = Utils.findRequiredViewAsType(source, R.id.et_activity_name, "field 'et_activity_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_begin_sign, "field 'tv_begin_sign' and method 'onClick'");
    target.tv_begin_sign = Utils.castView(view, R.id.tv_begin_sign, "field 'tv_begin_sign'", TextView.class);
    viewBeginSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_sign, "field 'tv_stop_sign' and method 'onClick'");
    target.tv_stop_sign = Utils.castView(view, R.id.tv_stop_sign, "field 'tv_stop_sign'", TextView.class);
    viewStopSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin_activity, "field 'tv_begin_activity' and method 'onClick'");
    target.tv_begin_activity = Utils.castView(view, R.id.tv_begin_activity, "field 'tv_begin_activity'", TextView.class);
    viewBeginActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_activity, "field 'tv_stop_activity' and method 'onClick'");
    target.tv_stop_activity = Utils.castView(view, R.id.tv_stop_activity, "field 'tv_stop_activity'", TextView.class);
    viewStopActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_address_act = Utils.findRequiredViewAsType(source, R.id.et_address_act, "field 'et_address_act'", EditText.class);
    target.et_price_act = Utils.findRequiredViewAsType(source, R.id.et_price_act, "field 'et_price_act'", EditText.class);
    target.et_cjrs = Utils.findRequiredViewAsType(source, R.id.et_cjrs, "field 'et_cjrs'", EditText.class);
    // The back layout has no field in the activity; only its listener is attached and kept.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Called once from PublishActivity.onDestroy.
   */
  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.richEditor = null;
    target.rvBtnGroup = null;
    target.et_activity_name = null;
    target.tv_begin_sign = null;
    target.tv_stop_sign = null;
    target.tv_begin_activity = null;
    target.tv_stop_activity = null;
    target.et_address_act = null;
    target.et_price_act = null;
    target.et_cjrs = null;

    // Removing each listener drops its reference to the activity held through the anonymous class.
    viewCommonSave.setOnClickListener(null);
    viewCommonSave = null;
    viewBeginSign.setOnClickListener(null);
    viewBeginSign = null;
    viewStopSign.setOnClickListener(null);
    viewStopSign = null;
    viewBeginActivity.setOnClickListener(null);
    viewBeginActivity = null;
    viewStopActivity.setOnClickListener(null);
    viewStopActivity = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
  }
}
