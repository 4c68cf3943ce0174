/*
 * Connects BriefEditActivity's annotated fields to views in its layout and routes clicks on
 * edit_wc and ll_common_back to the activity's onClick. The constructor looks up each view under
 * the given root and casts it, failing at once if an id is missing or the view has another type.
 * unbind later nulls those fields and detaches the listeners, and it may be called only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class BriefEditActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; setting it to null in unbind is what
   * marks the bindings as cleared.
   */
  private BriefEditActivity target;

  /**
   * Kept because unbind must remove the listener from this view after target.edit_wc has already
   * been set to null.
   */
  private View editWcView;

  private View llCommonBackView;

  @UiThread
  public BriefEditActivity_ViewBinding(BriefEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BriefEditActivity_ViewBinding(final BriefEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing edit_wc makes the
    // failure message show what needed it.
    view = Utils.findRequiredView(source, R.id.edit_wc, "field 'edit_wc' and method 'onClick'");
    target.edit_wc = Utils.castView(view, R.id.edit_wc, "field 'edit_wc'", TextView.class);
    editWcView = view;
    // Clicks reach the activity's onClick through doClick; the debouncing listener drops a quick
    // repeat tap, which keeps a double tap from sending two edit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BriefEditActivity target = this.target;
    // A second call throws instead of doing nothing, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_wc = null;
    target.edit_content = null;
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rlCommon = null;

    // Listeners are removed through the kept View references, because the activity's own fields
    // were nulled in the lines above.
    editWcView.setOnClickListener(null);
    editWcView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
