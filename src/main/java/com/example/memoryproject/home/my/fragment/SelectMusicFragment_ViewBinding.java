/*
 * Binds SelectMusicFragment's views. The constructor looks up the tab strip and the pager by id,
 * stores them in the fragment's fields and sends clicks on ll_search_box to onClick through a
 * debouncing listener. unbind clears those fields and the listener once and throws if it is called
 * again.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.google.android.material.tabs.TabLayout;

public class SelectMusicFragment_ViewBinding implements Unbinder {
  private SelectMusicFragment target;

  private View searchBoxView;

  @UiThread
  public SelectMusicFragment_ViewBinding(final SelectMusicFragment target, View source) {
    this.target = target;

    View view;
    target.tabSelect = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'tabSelect'", TabLayout.class);
    target.viewpagerType = Utils.findRequiredViewAsType(source, R.id.viewpager_type, "field 'viewpagerType'", ViewPager.class);
    // The search box view is kept so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.ll_search_box, "method 'onClick'");
    searchBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMusicFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSelect = null;
    target.viewpagerType = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    searchBoxView.setOnClickListener(null);
    searchBoxView = null;
  }
}
