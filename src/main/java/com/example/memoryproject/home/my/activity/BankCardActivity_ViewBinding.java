/*
 * Binds BankCardActivity's title texts, card list and add-card row to its fields and forwards
 * clicks on ll_common_back to its onClick. unbind may run only once; it nulls those fields and
 * removes the listener so neither holds the activity after destroy.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View llCommonBackView;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Binds against the decor view, so it only works after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.myban = Utils.findRequiredViewAsType(source, R.id.mybank_recy, "field 'myban'", RecyclerView.class);
    // addbank gets no listener here; the activity attaches its own in intView.
    target.addbank = Utils.findRequiredViewAsType(source, R.id.myban_add, "field 'addbank'", LinearLayout.class);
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
  public void unbind() {
    BankCardActivity target = this.target;
    // target doubles as the bound flag: it is non-null until the first unbind, which makes a
    // second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.myban = null;
    target.addbank = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
