/*
 * Binds each annotated field of UpdateAdActivity by finding its id under a root view. It also
 * routes clicks on four views to the activity's onClick through debouncing listeners. Those four
 * views are kept in fields so that unbind can detach their listeners. unbind then nulls every
 * bound field and can be called only once.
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

public class UpdateAdActivity_ViewBinding implements Unbinder {
  private UpdateAdActivity target;

  /**
   * Each of these four fields holds one view that was given a click listener. They exist only so
   * unbind can clear those listeners.
   */
  private View view7f080308;

  private View view7f0805fc;

  private View view7f08068a;

  private View view7f08068b;

  public UpdateAdActivity_ViewBinding(UpdateAdActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout. The
    // content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAdActivity_ViewBinding(final UpdateAdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text is used in that error message.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // For clickable views, lookup and cast are done in separate steps so the same view can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view7f080308 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks until it re-enables itself, then
    // passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    // The save view is routed to onClick as well, where no case matches its id.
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
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvIvAfter = Utils.findRequiredViewAsType(source, R.id.tv_iv_after, "field 'tvIvAfter'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    // The link and image views are the two clickable views that onClick acts on.
    view = Utils.findRequiredView(source, R.id.update1, "field 'update1' and method 'onClick'");
    target.update1 = Utils.castView(view, R.id.update1, "field 'update1'", TextView.class);
    view7f08068a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
    }
  });
    target.etWebUrl = Utils.findRequiredViewAsType(source, R.id.et_web_url, "field 'etWebUrl'", TextView.class);
    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
    target.tvIsShow = Utils.findRequiredViewAsType(source, R.id.tv_is_show, "field 'tvIsShow'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update2, "field 'update2' and method 'onClick'");
    target.update2 = Utils.castView(view, R.id.update2, "field 'update2'", TextView.class);
    view7f08068b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
    }
  });
    target.tvImgUrl = Utils.findRequiredViewAsType(source, R.id.tv_img_url, "field 'tvImgUrl'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.tvShowDays = Utils.findRequiredViewAsType(source, R.id.tv_show_days, "field 'tvShowDays'", TextView.class);
    target.llPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_placeholder, "field 'llPlaceholder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateAdActivity target = this.target;
    // A second call throws, since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what marks these bindings as cleared.
    this.target = null;

    // Nulling the fields drops the activity's references to views from the old layout.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;
    target.text3 = null;
    target.ivSelect = null;
    target.tvIvAfter = null;
    target.text4 = null;
    target.update1 = null;
    target.etWebUrl = null;
    target.rlWeb = null;
    target.tvIsShow = null;
    target.text5 = null;
    target.update2 = null;
    target.tvImgUrl = null;
    target.text6 = null;
    target.tvShowDays = null;
    target.llPlaceholder = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f0805fc.setOnClickListener(null);
    view7f0805fc = null;
    view7f08068a.setOnClickListener(null);
    view7f08068a = null;
    view7f08068b.setOnClickListener(null);
    view7f08068b = null;
  }
}
