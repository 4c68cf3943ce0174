/*
 * Binds ClanRelativesActivtity's header, banner and pager fields to views found under a source
 * view, checking each view's type. The back container and the menu icon also get debouncing click
 * listeners that call the activity's onClick. unbind nulls every bound field, removes both
 * listeners and throws if called a second time.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.NoScrollViewPager;
import com.youth.banner.Banner;

public class ClanRelativesActivtity_ViewBinding implements Unbinder {
  private ClanRelativesActivtity target;

  private View commonBackView;

  private View selectGroupView;

  /**
   * Uses the activity's decor view as the search root, so setContentView must already have run.
   */
  public ClanRelativesActivtity_ViewBinding(ClanRelativesActivtity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClanRelativesActivtity_ViewBinding(final ClanRelativesActivtity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one step; a missing view or a wrong type
    // throws with the field name in the message.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Clickable views are found first, then cast, and the raw view is kept so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    commonBackView = view;
    // A debouncing listener ignores rapid repeat taps before forwarding them to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_group, "field 'ivSelectGroup' and method 'onClick'");
    target.ivSelectGroup = Utils.castView(view, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    selectGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mybanner = Utils.findRequiredViewAsType(source, R.id.mybanner, "field 'mybanner'", Banner.class);
    target.clanVp = Utils.findRequiredViewAsType(source, R.id.clan_vp, "field 'clanVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ClanRelativesActivtity target = this.target;
    // target is cleared on the first call, so this check makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.rlCommon = null;
    target.ivSelectGroup = null;
    target.mybanner = null;
    target.clanVp = null;

    // Removing the listeners drops their references back to the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    selectGroupView.setOnClickListener(null);
    selectGroupView = null;
  }
}
