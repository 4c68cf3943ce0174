/*
 * Connects SendFeedbackActivity's annotated fields and its onClick method to the views of its
 * layout, and undoes that in unbind. The single-argument constructor searches the window's decor
 * view, so it only works after setContentView. The save and back views are kept in fields so that
 * their listeners can be removed later.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SendFeedbackActivity_ViewBinding implements Unbinder {
  private SendFeedbackActivity target;

  private View viewTvCommonSave;

  private View viewLlCommonBack;

  public SendFeedbackActivity_ViewBinding(SendFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source. Both click listeners are
   * debouncing, so a rapid second tap is dropped.
   */
  public SendFeedbackActivity_ViewBinding(final SendFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    viewTvCommonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.et_cont_desc = Utils.findRequiredViewAsType(source, R.id.et_cont_desc, "field 'et_cont_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewLlCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendFeedbackActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching view fields that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.recycler = null;
    target.et_cont_desc = null;

    // Removing the listeners drops their references to the activity.
    viewTvCommonSave.setOnClickListener(null);
    viewTvCommonSave = null;
    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
  }
}
