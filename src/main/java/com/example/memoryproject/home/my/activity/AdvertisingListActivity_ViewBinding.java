/*
 * Connects AdvertisingListActivity's annotated fields to views in its layout and routes clicks on
 * the back link and the save text to its onClick. The constructor looks every view up under a
 * source view. The two clickable views are also kept in fields here so unbind can later detach
 * their listeners. unbind clears the activity's view fields and those listeners and may run only
 * once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.flyco.tablayout.CommonTabLayout;

public class AdvertisingListActivity_ViewBinding implements Unbinder {
  private AdvertisingListActivity target;

  private View llCommonBackView;

  private View tvCommonSaveView;

  /**
   * Uses the window's decor view as the lookup root, so the views must already be in the window,
   * as they are once setContentView has run.
   */
  public AdvertisingListActivity_ViewBinding(AdvertisingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingListActivity_ViewBinding(final AdvertisingListActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // ButterKnife's DebouncingOnClickListener lets a rapid repeat click through only once before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.listVp = Utils.findRequiredViewAsType(source, R.id.list_vp, "field 'listVp'", ViewPager.class);
    target.tlTianQi = Utils.findRequiredViewAsType(source, R.id.tl_tian_qi, "field 'tlTianQi'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    AdvertisingListActivity target = this.target;
    // target doubles as the bound flag: it is nulled below, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.listVp = null;
    target.tlTianQi = null;

    // Removing the listeners drops the anonymous callbacks that capture the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
  }
}
