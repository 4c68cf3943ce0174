/*
 * Connects OthersActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view and throws if one is missing or has the wrong type. It sends clicks on
 * other_back and other_btn to target.onClick. unbind reverses this once by nulling the fields and
 * removing the listeners; a second call throws.
 */
package com.example.memoryproject.home.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.google.android.material.tabs.TabLayout;

public class OthersActivity_ViewBinding implements Unbinder {
  private OthersActivity target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View otherBackView;

  private View otherBtnView;

  public OthersActivity_ViewBinding(final OthersActivity target, View source) {
    this.target = target;

    View view;
    target.others_vp = Utils.findRequiredViewAsType(source, R.id.others_vp, "field 'others_vp'", ViewPager.class);
    target.others_tab = Utils.findRequiredViewAsType(source, R.id.others_tab, "field 'others_tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.other_back, "field 'other_back' and method 'onClick'");
    target.other_back = Utils.castView(view, R.id.other_back, "field 'other_back'", LinearLayout.class);
    otherBackView = view;
    // The debouncing listener ignores further clicks until its reset has been posted on the main
    // thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_btn, "field 'other_btn' and method 'onClick'");
    target.other_btn = Utils.castView(view, R.id.other_btn, "field 'other_btn'", LinearLayout.class);
    otherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OthersActivity target = this.target;
    // target doubles as the bound flag; it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.others_vp = null;
    target.others_tab = null;
    target.other_back = null;
    target.other_btn = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer keep the activity reachable.
    otherBackView.setOnClickListener(null);
    otherBackView = null;
    otherBtnView.setOnClickListener(null);
    otherBtnView = null;
  }
}
