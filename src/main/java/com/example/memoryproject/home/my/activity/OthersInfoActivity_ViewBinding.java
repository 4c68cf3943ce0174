/*
 * Binds OthersInfoActivity's annotated fields to views found in its view tree, and routes clicks
 * on follow, chat and back to the activity's onClick through debouncing listeners. Required
 * lookups throw if a view is missing or has the wrong type. The click views are kept so that
 * unbind can detach their listeners. unbind clears the fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.next.tagview.TagCloudView;

public class OthersInfoActivity_ViewBinding implements Unbinder {
  private OthersInfoActivity target;

  private View tdFollowClickView;

  private View tdChatClickView;

  private View llBackClickView;

  public OthersInfoActivity_ViewBinding(OthersInfoActivity target) {
    // Uses the window's decor view, so it must run after setContentView, as
    // OthersInfoActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public OthersInfoActivity_ViewBinding(final OthersInfoActivity target, View source) {
    this.target = target;

    View view;
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tagCloudView0 = Utils.findRequiredViewAsType(source, R.id.tag_cloud_view_0, "field 'tagCloudView0'", TagCloudView.class);
    target.homeHead = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'homeHead'", CircleImageView.class);
    target.ivBgUser = Utils.findRequiredViewAsType(source, R.id.iv_bg_user, "field 'ivBgUser'", ImageView.class);
    // One lookup serves both the field and the click listener, and the message names both for the
    // error it raises.
    view = Utils.findRequiredView(source, R.id.td_follow, "field 'tdFollow' and method 'onClick'");
    target.tdFollow = Utils.castView(view, R.id.td_follow, "field 'tdFollow'", Button.class);
    tdFollowClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick reaches the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_chat, "field 'tdChat' and method 'onClick'");
    target.tdChat = Utils.castView(view, R.id.td_chat, "field 'tdChat'", Button.class);
    tdChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", XTabLayout.class);
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vpTab'", ViewPager.class);
    // ll_back has no field, only a click method, so just its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OthersInfoActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGroup = null;
    target.tagCloudView0 = null;
    target.homeHead = null;
    target.ivBgUser = null;
    target.tdFollow = null;
    target.tdChat = null;
    target.tvNickname = null;
    target.tvSign = null;
    target.llUserInfo = null;
    target.tabGroup = null;
    target.vpTab = null;

    // Removing the listeners stops these views from holding on to the activity through the inner
    // classes.
    tdFollowClickView.setOnClickListener(null);
    tdFollowClickView = null;
    tdChatClickView.setOnClickListener(null);
    tdChatClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
