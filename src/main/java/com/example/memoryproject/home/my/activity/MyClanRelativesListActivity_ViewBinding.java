/*
 * Binds MyClanRelativesListActivity's eight annotated view fields to its layout and forwards
 * clicks on the back container to the activity's onClick. unbind clears the fields and the
 * listener. The binding is created by ButterKnife.bind(this) in the activity's onCreate, after
 * setContentView.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MyClanRelativesListActivity_ViewBinding implements Unbinder {
  private MyClanRelativesListActivity target;

  private View commonBackView;

  public MyClanRelativesListActivity_ViewBinding(MyClanRelativesListActivity target) {
    // Uses the window decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyClanRelativesListActivity_ViewBinding(final MyClanRelativesListActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // One lookup serves both the llCommonBack field and the click binding, and the description
    // names both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    // castView throws if the view found for ll_common_back is not a LinearLayout.
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    // Kept separately so unbind can detach the listener after the field itself is nulled.
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.spCommon = Utils.findRequiredViewAsType(source, R.id.sp_common, "field 'spCommon'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyClanRelativesListActivity target = this.target;
    // A null target means this binding was already cleared, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.rvCommon = null;
    target.spCommon = null;

    // Removing the listener stops later clicks from reaching an activity whose bound fields are
    // now null.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
