/*
 * Looks up MyMusicActivity's annotated views in a root view, assigns them to its fields and sends
 * taps on the back row to onCLick. The single-argument constructor takes the window's decor view
 * as the root, so the layout must already be set. unbind clears every field and the back row's
 * listener, and it throws if called again.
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
import com.google.android.material.tabs.TabLayout;

public class MyMusicActivity_ViewBinding implements Unbinder {
  private MyMusicActivity target;

  /**
   * Held only so that unbind can detach the listener from the back row.
   */
  private View llCommonBackView;

  public MyMusicActivity_ViewBinding(MyMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMusicActivity_ViewBinding(final MyMusicActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // The description names both the field and the method, so the exception for a missing id
    // reports everything that depends on that view.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onCLick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.tablayoutMusic = Utils.findRequiredViewAsType(source, R.id.tablayout_music, "field 'tablayoutMusic'", TabLayout.class);
    target.viewpagerMusic = Utils.findRequiredViewAsType(source, R.id.viewpager_music, "field 'viewpagerMusic'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyMusicActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.rlCommon = null;
    target.tablayoutMusic = null;
    target.viewpagerMusic = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
