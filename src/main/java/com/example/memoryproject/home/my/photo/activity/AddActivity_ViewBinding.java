/*
 * Connects AddActivity's annotated view fields to views in the inflated layout and sends clicks
 * from six views to AddActivity.onClick. unbind reverses both steps. The findRequiredView lookups
 * throw if an id is missing from the layout, so every listed id must exist there. Each clickable
 * view is kept in its own field so that unbind can detach its listener.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  private View llCommonBackView;

  private View llPublishPhotoView;

  private View tvBeginOptionView;

  private View tdOrderByView;

  private View tdAddMusicView;

  private View tdAddPageView;

  /**
   * Runs from ButterKnife.bind in onCreate, so every field and listener is in place before
   * initViewAndData reads them.
   */
  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.iv_select_group = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'iv_select_group'", ImageView.class);
    target.iv_common_back = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
    target.iv_common_back_two = Utils.findRequiredViewAsType(source, R.id.iv_common_back_two, "field 'iv_common_back_two'", ImageView.class);
    target.iv_photo_cover_all = Utils.findRequiredViewAsType(source, R.id.iv_photo_cover_all, "field 'iv_photo_cover_all'", ImageView.class);
    target.ll_group_btn = Utils.findRequiredViewAsType(source, R.id.ll_group_btn, "field 'll_group_btn'", LinearLayout.class);
    target.rv_photo_box = Utils.findRequiredViewAsType(source, R.id.rv_photo_box, "field 'rv_photo_box'", RecyclerView.class);
    // td_add_page is both a bound field and a click source, so it is looked up once and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.td_add_page, "field 'td_add_page' and method 'onClick'");
    target.td_add_page = Utils.castView(view, R.id.td_add_page, "field 'td_add_page'", Button.class);
    tdAddPageView = view;
    // DebouncingOnClickListener drops repeat clicks that follow too quickly, so a double tap does
    // not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin_option, "method 'onClick'");
    tvBeginOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_add_music, "method 'onClick'");
    tdAddMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_photo, "method 'onClick'");
    llPublishPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.td_order_by, "method 'onClick'");
    tdOrderByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure part-way still marks the bindings as
    // released.
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.iv_select_group = null;
    target.iv_common_back = null;
    target.iv_common_back_two = null;
    target.iv_photo_cover_all = null;
    target.ll_group_btn = null;
    target.rv_photo_box = null;
    target.td_add_page = null;

    // Removing the listeners stops the views from keeping the activity alive through their click
    // handlers.
    tdAddPageView.setOnClickListener(null);
    tdAddPageView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvBeginOptionView.setOnClickListener(null);
    tvBeginOptionView = null;
    tdAddMusicView.setOnClickListener(null);
    tdAddMusicView = null;
    llPublishPhotoView.setOnClickListener(null);
    llPublishPhotoView = null;
    tdOrderByView.setOnClickListener(null);
    tdOrderByView = null;
  }
}
