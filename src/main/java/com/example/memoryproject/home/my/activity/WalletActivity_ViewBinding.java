/*
 * Binds WalletActivity's fields to views in the given root. Clicks on the save text, the withdraw
 * row and the back area go to its onClick. The three clickable views are kept in fields so that
 * unbind can remove their listeners. unbind clears the seven view fields and may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view7f0805fc;

  private View view7f0806b2;

  private View view7f080308;

  /**
   * Takes the decor view as the root, so setContentView must have run first.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id produces an error that
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    view7f0805fc = view;
    // Debounced, so repeated taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_loose, "field 'wallet_loose' and method 'onClick'");
    target.wallet_loose = Utils.castView(view, R.id.wallet_loose, "field 'wallet_loose'", LinearLayout.class);
    view7f0806b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sp_wallet = Utils.findRequiredViewAsType(source, R.id.sp_wallet, "field 'sp_wallet'", SwipeRefreshLayout.class);
    target.rv_wallet = Utils.findRequiredViewAsType(source, R.id.rv_wallet, "field 'rv_wallet'", RecyclerView.class);
    target.tv_make_money = Utils.findRequiredViewAsType(source, R.id.tv_make_money, "field 'tv_make_money'", TextView.class);
    target.tv_storage_money = Utils.findRequiredViewAsType(source, R.id.tv_storage_money, "field 'tv_storage_money'", TextView.class);
    // The back area has no field on the activity. It is looked up only to attach the click
    // handler, and it is kept in view7f080308 for unbind.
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
    WalletActivity target = this.target;
    // Fails on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.wallet_loose = null;
    target.sp_wallet = null;
    target.rv_wallet = null;
    target.tv_make_money = null;
    target.tv_storage_money = null;

    // The anonymous listeners hold target, so detaching them stops the views from referencing the
    // activity after unbind.
    view7f0805fc.setOnClickListener(null);
    view7f0805fc = null;
    view7f0806b2.setOnClickListener(null);
    view7f0806b2 = null;
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
  }
}
