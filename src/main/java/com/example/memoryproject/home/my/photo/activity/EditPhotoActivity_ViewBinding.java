/*
 * Binds EditPhotoActivity's annotated views. The constructor finds each required view by id in
 * source, casts it into the matching activity field, and routes clicks on the save and back views
 * to the activity's onClick through debouncing listeners. unbind reverses this by nulling the
 * fields and listeners, and it may run only once.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class EditPhotoActivity_ViewBinding implements Unbinder {
  private EditPhotoActivity target;

  private View backView;

  private View saveView;

  public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw, quoting the given description, when an id is absent from
    // source, so each bound id must exist in the layout.
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    saveView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards
    // accepted clicks to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.edit_banner, "field 'banner'", Banner.class);
    target.vp_stl = Utils.findRequiredViewAsType(source, R.id.vp_stl, "field 'vp_stl'", ViewPager.class);
    target.stl_photo = Utils.findRequiredViewAsType(source, R.id.stl_photo, "field 'stl_photo'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditPhotoActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running against a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.banner = null;
    target.vp_stl = null;
    target.stl_photo = null;

    // Removing the listeners drops the views' references back to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
