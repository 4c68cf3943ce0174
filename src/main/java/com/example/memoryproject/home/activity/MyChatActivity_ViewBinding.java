/*
 * Binds the chat screen's views onto a MyChatActivity instance and routes three kinds of click to
 * its onClick, then undoes all of it in unbind. The constructor looks up five views by id and
 * casts each one into a field of the activity. It then attaches a debouncing listener to the
 * group-picker image, the back area and the send button. Each clicked view is kept in its own
 * field so that unbind can detach its listener later. Calling unbind a second time throws, because
 * the first call clears target.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MyChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private MyChatActivity target;

  /**
   * Kept only so unbind can remove its click listener; backView and sendView serve the same
   * purpose.
   */
  private View selectGroupView;

  private View backView;

  private View sendView;

  public MyChatActivity_ViewBinding(MyChatActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.et_words = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'et_words'", EditText.class);
    target.rv_list_view = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rv_list_view'", RecyclerView.class);
    target.ly_tab_bar = Utils.findRequiredViewAsType(source, R.id.ly_tab_bar, "field 'ly_tab_bar'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source, and the description string names
    // both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_select_group, "field 'iv_select_group' and method 'onClick'");
    // The same view is stored as a field and also wired for clicks, so castView checks here that
    // it really is an ImageView.
    target.iv_select_group = Utils.castView(view, R.id.iv_select_group, "field 'iv_select_group'", ImageView.class);
    selectGroupView = view;
    // The debouncing listener swallows rapid repeat clicks before one reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back area has no field on the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.et_words = null;
    target.rv_list_view = null;
    target.ly_tab_bar = null;
    target.iv_select_group = null;

    // Each listener is removed before the reference is dropped, so the view no longer holds an
    // anonymous listener that points at the old activity.
    selectGroupView.setOnClickListener(null);
    selectGroupView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
