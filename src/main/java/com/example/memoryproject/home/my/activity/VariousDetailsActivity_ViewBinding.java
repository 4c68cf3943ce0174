/*
 * Binds VariousDetailsActivity's views to its fields and sends clicks on the back area and the
 * save text to its onClick. The constructor looks up every view in the given root. It keeps the
 * two clickable views in fields so that unbind can detach their listeners and null the view
 * fields. unbind may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.rex.editor.view.RichEditorNew;

public class VariousDetailsActivity_ViewBinding implements Unbinder {
  private VariousDetailsActivity target;

  /**
   * Holds the ll_common_back view only so that unbind can remove its click listener.
   */
  private View view7f080308;

  private View view7f0805fc;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this runs.
   */
  public VariousDetailsActivity_ViewBinding(VariousDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VariousDetailsActivity_ViewBinding(final VariousDetailsActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts this description string in the error it throws when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f080308 = view;
    // A debouncing listener drops repeated taps that arrive in quick succession before it forwards
    // a tap to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    view7f0805fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
    target.tvContentVarious = Utils.findRequiredViewAsType(source, R.id.tv_content_various, "field 'tvContentVarious'", RichEditorNew.class);
    target.tv_title_various = Utils.findRequiredViewAsType(source, R.id.tv_title_various, "field 'tv_title_various'", TextView.class);
  }

  @Override
  public void unbind() {
    VariousDetailsActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.tvContentVarious = null;
    target.tv_title_various = null;

    // The anonymous listeners capture target, so clearing them stops these views from referencing
    // the activity.
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f0805fc.setOnClickListener(null);
    view7f0805fc = null;
  }
}
