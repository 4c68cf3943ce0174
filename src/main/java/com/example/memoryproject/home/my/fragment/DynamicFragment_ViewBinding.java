/*
 * Connects DynamicFragment's five view fields to views in its layout. Clicks on the publish row
 * and the group-chat icon are routed to DynamicFragment.onClick. Each lookup fails if the id is
 * absent or has another type. The two clickable views are kept so unbind can detach their
 * listeners after nulling the fields, and unbind may run only once.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View dynamicRlClickView;
  private View groupChatClickView;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    target.publicIcon = Utils.findRequiredViewAsType(source, R.id.public_icon, "field 'publicIcon'", ImageView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.dynamic_rl, "field 'dynamicRl' and method 'onClick'");
    target.dynamicRl = Utils.castView(view, R.id.dynamic_rl, "field 'dynamicRl'", RelativeLayout.class);
    dynamicRlClickView = view;
    // The debouncing listener drops a click that comes right after another one and hands the view
    // to onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dynamicRv = Utils.findRequiredViewAsType(source, R.id.dynamic_rv, "field 'dynamicRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.group_chat, "field 'groupChat' and method 'onClick'");
    target.groupChat = Utils.castView(view, R.id.group_chat, "field 'groupChat'", ImageView.class);
    groupChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicIcon = null;
    target.dynamicRl = null;
    target.dynamicRv = null;
    target.swipeRefreshLayout = null;
    target.groupChat = null;

    dynamicRlClickView.setOnClickListener(null);
    dynamicRlClickView = null;
    groupChatClickView.setOnClickListener(null);
    groupChatClickView = null;
  }
}
