/*
 * Binds SodalityChatActivity's title, save label, room list and refresh layout, and sends
 * back-area clicks to its onClick. Every lookup is required and fails when an id is missing from
 * the layout or has the wrong type. unbind nulls those fields, removes the click listener, and can
 * run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SodalityChatActivity_ViewBinding implements Unbinder {
  private SodalityChatActivity target;

  /**
   * Kept only so unbind can detach its listener; the activity has no field for the back area.
   */
  private View backView;

  public SodalityChatActivity_ViewBinding(SodalityChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SodalityChatActivity_ViewBinding(final SodalityChatActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.rv_chat_room = Utils.findRequiredViewAsType(source, R.id.rv_chat_room, "field 'rv_chat_room'", RecyclerView.class);
    target.sp_chat_room = Utils.findRequiredViewAsType(source, R.id.sp_chat_room, "field 'sp_chat_room'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SodalityChatActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.rv_chat_room = null;
    target.sp_chat_room = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
