/*
 * Wires MyNewFragment to its layout: each id is looked up in the inflated view, cast and stored in
 * the fragment's matching field, and four views get debouncing click listeners that call the
 * fragment's onClick. References to those clickable views are kept so unbind can detach their
 * listeners after clearing the fields. The fragment holds this object as its Unbinder and calls
 * unbind from onDestroyView.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.memoryproject.R;
import com.example.memoryproject.design.TextDrawable;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import me.next.tagview.TagCloudView;

public class MyNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyNewFragment target;

  private View viewIvLunbo;

  private View viewTdFollow;

  private View viewTdChat;

  private View viewLlOptGroup;

  public MyNewFragment_ViewBinding(final MyNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_lunbo, "field 'ivLunbo' and method 'onClick'");
    target.ivLunbo = Utils.castView(view, R.id.iv_lunbo, "field 'ivLunbo'", ImageView.class);
    viewIvLunbo = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so a double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_follow, "field 'tdFollow' and method 'onClick'");
    target.tdFollow = Utils.castView(view, R.id.td_follow, "field 'tdFollow'", TextDrawable.class);
    viewTdFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_chat, "field 'tdChat' and method 'onClick'");
    target.tdChat = Utils.castView(view, R.id.td_chat, "field 'tdChat'", TextDrawable.class);
    viewTdChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only read by the fragment, so they are cast into fields without getting a
    // listener.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tagCloudView0 = Utils.findRequiredViewAsType(source, R.id.tag_cloud_view_0, "field 'tagCloudView0'", TagCloudView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.xlToolbar = Utils.findRequiredViewAsType(source, R.id.xl_toolbar, "field 'xlToolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.myHumanBeingIcon = Utils.findRequiredViewAsType(source, R.id.my_human_being_icon, "field 'myHumanBeingIcon'", CircleImageView.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", XTabLayout.class);
    target.myVp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'myVp'", ViewPager.class);
    // ll_opt_group has no field in the fragment; it is bound only as a click source, so just the
    // listener view is kept.
    view = Utils.findRequiredView(source, R.id.ll_opt_group, "method 'onClick'");
    viewLlOptGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyNewFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, which is why its network
    // callbacks test them before use.
    target.ivLunbo = null;
    target.tdFollow = null;
    target.tdChat = null;
    target.tvNickname = null;
    target.tvSign = null;
    target.tagCloudView0 = null;
    target.llUserInfo = null;
    target.xlToolbar = null;
    target.appBarLayout = null;
    target.myHumanBeingIcon = null;
    target.myTab = null;
    target.myVp = null;

    // Removing the listeners stops the views from calling back into the fragment once the bindings
    // are gone.
    viewIvLunbo.setOnClickListener(null);
    viewIvLunbo = null;
    viewTdFollow.setOnClickListener(null);
    viewTdFollow = null;
    viewTdChat.setOnClickListener(null);
    viewTdChat = null;
    viewLlOptGroup.setOnClickListener(null);
    viewLlOptGroup = null;
  }
}
