/*
 * Connects a MyFragment to its inflated layout. The constructor fills all thirteen view fields of
 * target from source by resource id. For the six clickable views it also keeps the view in a
 * private field and attaches a DebouncingOnClickListener that forwards to target.onClick, whose
 * switch picks the action by id. unbind reverses this: it clears target first, nulls the
 * fragment's fields, then removes each stored view's listener and drops the reference.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * One reference per clickable view, kept only so that unbind can detach the listener attached in
   * the constructor.
   */
  private View mineMoreBtnView;
  private View myHeadView;
  private View yesView;
  private View myGuanzhuView;
  private View myZongqinView;
  private View myJiapuView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // view is reused for each clickable binding. Each value is copied into its own field before
    // the next lookup overwrites it.
    View view;
    target.my_vp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'my_vp'", ViewPager.class);
    target.my_tab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'my_tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_more_btn, "field 'mine_more_btn' and method 'onClick'");
    target.mine_more_btn = Utils.castView(view, R.id.mine_more_btn, "field 'mine_more_btn'", LinearLayout.class);
    mineMoreBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap on the menu button does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.my_name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'my_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_head, "field 'my_head' and method 'onClick'");
    target.my_head = Utils.castView(view, R.id.my_head, "field 'my_head'", CircleImageView.class);
    myHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_guanzhu, "field 'my_guanzhu' and method 'onClick'");
    target.my_guanzhu = Utils.castView(view, R.id.my_guanzhu, "field 'my_guanzhu'", TextView.class);
    myGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_zongqin, "field 'my_zongqin' and method 'onClick'");
    target.my_zongqin = Utils.castView(view, R.id.my_zongqin, "field 'my_zongqin'", ImageView.class);
    myZongqinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_jiapu, "field 'my_jiapu' and method 'onClick'");
    target.my_jiapu = Utils.castView(view, R.id.my_jiapu, "field 'my_jiapu'", ImageView.class);
    myJiapuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The counters and text views only display data and get no listener, so they need no stored
    // reference.
    target.yes_number = Utils.findRequiredViewAsType(source, R.id.yes_number, "field 'yes_number'", TextView.class);
    target.guanzhu_number = Utils.findRequiredViewAsType(source, R.id.guanzhu_number, "field 'guanzhu_number'", TextView.class);
    target.my_place = Utils.findRequiredViewAsType(source, R.id.my_place, "field 'my_place'", TextView.class);
    target.my_letter = Utils.findRequiredViewAsType(source, R.id.my_letter, "field 'my_letter'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is nulled before anything else, so a second unbind fails here with
    // IllegalStateException instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_vp = null;
    target.my_tab = null;
    target.mine_more_btn = null;
    target.my_name = null;
    target.my_head = null;
    target.yes = null;
    target.my_guanzhu = null;
    target.my_zongqin = null;
    target.my_jiapu = null;
    target.yes_number = null;
    target.guanzhu_number = null;
    target.my_place = null;
    target.my_letter = null;

    // Each forwarding listener captures target. Removing the listeners keeps the views from
    // holding the fragment after unbind.
    mineMoreBtnView.setOnClickListener(null);
    mineMoreBtnView = null;
    myHeadView.setOnClickListener(null);
    myHeadView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    myGuanzhuView.setOnClickListener(null);
    myGuanzhuView = null;
    myZongqinView.setOnClickListener(null);
    myZongqinView = null;
    myJiapuView.setOnClickListener(null);
    myJiapuView = null;
  }
}
