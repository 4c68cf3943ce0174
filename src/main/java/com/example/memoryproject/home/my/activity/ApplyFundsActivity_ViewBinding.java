/*
 * Wires ApplyFundsActivity's five view fields and three click sources to its onClick. The save
 * text is both a field and a click source. The back link and the history link are looked up only
 * for clicks, so the activity has no field for them, but they are kept here for unbind. unbind
 * nulls the fields, detaches all three listeners and throws if called twice.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ApplyFundsActivity_ViewBinding implements Unbinder {
  private ApplyFundsActivity target;

  private View tvCommonSaveView;

  private View llCommonBackView;

  private View tvHistoryView;

  /**
   * This form is rooted at the decor view, so the content view must already be set.
   */
  public ApplyFundsActivity_ViewBinding(ApplyFundsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyFundsActivity_ViewBinding(final ApplyFundsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    tvCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // ll_common_back and tv_history must exist in the layout even though the activity holds no
    // field for them; findRequiredView fails otherwise.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyFundsActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.tv_total_money = null;
    target.et_desc = null;
    target.ivCommonBack = null;

    // Detaching the listeners drops the anonymous callbacks that capture target.
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
  }
}
