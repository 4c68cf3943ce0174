/*
 * Connects the views of ApplyFundsSecondActivity to its fields and sends clicks on four views to
 * its single onClick method, following ButterKnife's binding pattern. The one-argument constructor
 * binds against the window's decor view, so it must run after the activity has set its content
 * view. The two-argument form can bind against any root. unbind reverses everything, and only
 * once: it nulls the activity's view fields, detaches the click listeners it attached, and drops
 * its own references.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ApplyFundsSecondActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; it becomes null after unbind, which is
   * how a second call is detected.
   */
  private ApplyFundsSecondActivity target;

  /**
   * These four View references exist only so unbind can detach their listeners; ll_common_back,
   * tv_total and ll_click have no field on the activity.
   */
  private View btnSureView;

  private View llCommonBackView;

  private View tvTotalView;

  private View llClickView;

  public ApplyFundsSecondActivity_ViewBinding(ApplyFundsSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyFundsSecondActivity_ViewBinding(final ApplyFundsSecondActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvNeedGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_get_money, "field 'tvNeedGetMoney'", TextView.class);
    // btn_sure is both a field and a click target, so it is first found as a plain View, kept for
    // later listener removal, then cast; a missing view or wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and every bound view calls the same
    // target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "method 'onClick'");
    tvTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click, "method 'onClick'");
    llClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyFundsSecondActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.ivCardIcon = null;
    target.tvBankName = null;
    target.tvCardNum = null;
    target.etPrice = null;
    target.tvNeedGetMoney = null;
    target.btnSure = null;

    // Listeners are removed as well as fields nulled, because the anonymous listeners capture
    // target and would otherwise keep the activity reachable from the views.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvTotalView.setOnClickListener(null);
    tvTotalView = null;
    llClickView.setOnClickListener(null);
    llClickView = null;
  }
}
