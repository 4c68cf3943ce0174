/*
 * Attaches InvoiceApplicationActivity's annotated view fields by looking up each id under a root
 * view, and wires the submit button and back row to the activity's onClick. The submit button is
 * both a field and a click target, so it is looked up once, cast to Button, and given its listener
 * on that same view. The one-argument constructor takes the window's decor view as root. unbind
 * may run only once: it nulls every field and removes both click listeners, and a second call
 * throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class InvoiceApplicationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private InvoiceApplicationActivity target;

  private View view7f0800be;

  private View view7f080308;

  public InvoiceApplicationActivity_ViewBinding(InvoiceApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceApplicationActivity_ViewBinding(final InvoiceApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view has another class, so the
    // layout must keep all these ids with matching types.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.radioGroupButton0 = Utils.findRequiredViewAsType(source, R.id.radioGroupButton0, "field 'radioGroupButton0'", RadioButton.class);
    target.radioGroupButton3 = Utils.findRequiredViewAsType(source, R.id.radioGroupButton3, "field 'radioGroupButton3'", RadioButton.class);
    target.rgBox = Utils.findRequiredViewAsType(source, R.id.rg_box, "field 'rgBox'", RadioGroup.class);
    target.etBillHaed = Utils.findRequiredViewAsType(source, R.id.et_bill_haed, "field 'etBillHaed'", EditText.class);
    target.etFeeNum = Utils.findRequiredViewAsType(source, R.id.et_fee_num, "field 'etFeeNum'", EditText.class);
    target.etBillDesc = Utils.findRequiredViewAsType(source, R.id.et_bill_desc, "field 'etBillDesc'", EditText.class);
    target.ivBillShow = Utils.findRequiredViewAsType(source, R.id.iv_bill_show, "field 'ivBillShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // castView checks the view already found against Button, because this id serves both the field
    // and the click binding.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0800be = view;
    // Clicks go through a debouncing listener that filters rapid repeats, then reach onClick,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTaxNum = Utils.findRequiredViewAsType(source, R.id.ll_tax_num, "field 'llTaxNum'", LinearLayout.class);
    // The back row has no field; it is kept here only so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceApplicationActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here rather than touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.radioGroupButton0 = null;
    target.radioGroupButton3 = null;
    target.rgBox = null;
    target.etBillHaed = null;
    target.etFeeNum = null;
    target.etBillDesc = null;
    target.ivBillShow = null;
    target.btnSubmit = null;
    target.llTaxNum = null;

    // Removing both listeners drops the views' references to the activity; the stored view fields
    // exist only for this step.
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
  }
}
