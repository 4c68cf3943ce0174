/*
 * Connects PublishBillActivity's title, grid and amount fields to its layout and routes taps on
 * the back and save views to onClick. Lookups run against the decor view when only the activity is
 * given, and a missing or wrongly typed view throws at bind time. unbind may run once: it nulls
 * the three fields and detaches both listeners.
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

public class PublishBillActivity_ViewBinding implements Unbinder {
  private PublishBillActivity target;

  private View viewCommonBack;

  private View viewCommonSave;

  public PublishBillActivity_ViewBinding(PublishBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishBillActivity_ViewBinding(final PublishBillActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.et_price_act = Utils.findRequiredViewAsType(source, R.id.et_price_act, "field 'et_price_act'", EditText.class);
    // Back and save have no fields in the activity; they are held here only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_save, "method 'onClick'");
    viewCommonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishBillActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.recycler = null;
    target.et_price_act = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewCommonSave.setOnClickListener(null);
    viewCommonSave = null;
  }
}
