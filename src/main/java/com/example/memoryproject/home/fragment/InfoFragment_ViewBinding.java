/*
 * Connects an InfoFragment to its inflated layout. The constructor fills the fragment's four view
 * fields from source by resource id and routes clicks on ll_img_wrap to the fragment's onClick.
 * That view is also kept in llImgWrapView, so unbind can detach its listener after clearing the
 * fragment's fields.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  private View llImgWrapView;

  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    target.info_vp = Utils.findRequiredViewAsType(source, R.id.info_vp, "field 'info_vp'", NoScrollViewPager.class);
    target.info_tabs = Utils.findRequiredViewAsType(source, R.id.info_tab, "field 'info_tabs'", TabLayout.class);
    target.system_msg = Utils.findRequiredViewAsType(source, R.id.system_msg, "field 'system_msg'", ImageView.class);
    // The ll_img_wrap view is fetched once and then used for the field, the stored reference and
    // the listener, so all three point at one object.
    view = Utils.findRequiredView(source, R.id.ll_img_wrap, "field 'll_img_wrap' and method 'onClick'");
    target.ll_img_wrap = Utils.castView(view, R.id.ll_img_wrap, "field 'll_img_wrap'", LinearLayout.class);
    llImgWrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so a second unbind fails
    // here instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_vp = null;
    target.info_tabs = null;
    target.system_msg = null;
    target.ll_img_wrap = null;

    // The anonymous listener captures target, so clearing it stops the view from keeping the
    // fragment reachable.
    llImgWrapView.setOnClickListener(null);
    llImgWrapView = null;
  }
}
