/*
 * Binds the detail activity's views: it looks up each required view in the given root, assigns it
 * to the matching field, and routes the save and back buttons to target.onClick. unbind reverses
 * this by clearing the fields and the two click listeners. A second unbind call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  /**
   * Kept so unbind can detach the listener from the save view.
   */
  private View tvCommonSaveView;

  /**
   * The back container has no field on the activity, so this reference is the only handle for
   * removing its listener.
   */
  private View llCommonBackView;

  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field that needs the view and are used in the error raised
    // when a required view is missing or has the wrong type.
    target.mDetailImg = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'mDetailImg'", CircleImageView.class);
    target.mDetailName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'mDetailName'", TextView.class);
    target.mDetailsDate = Utils.findRequiredViewAsType(source, R.id.details_date, "field 'mDetailsDate'", TextView.class);
    target.details_list = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'details_list'", RecyclerView.class);
    target.details_content = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'details_content'", TextView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSaveView = view;
    // ButterKnife's debouncing listener ignores a quick second tap, so one tap cannot open two
    // confirm dialogs.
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
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // Clears target before nulling the fields, so a repeated call hits this check instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailImg = null;
    target.mDetailName = null;
    target.mDetailsDate = null;
    target.details_list = null;
    target.details_content = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;

    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
