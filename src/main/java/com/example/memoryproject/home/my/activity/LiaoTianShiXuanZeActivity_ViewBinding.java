/*
 * Finds LiaoTianShiXuanZeActivity's views by ID, either under its decor view or under a given
 * source view, and stores them in the activity's fields. It also sends clicks on the add row and
 * the back button to the activity's onClick. unbind undoes all of this once, clearing the fields
 * and the listeners.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class LiaoTianShiXuanZeActivity_ViewBinding implements Unbinder {
  private LiaoTianShiXuanZeActivity target;

  private View viewMyltsAdd;

  private View viewLlCommonBack;

  public LiaoTianShiXuanZeActivity_ViewBinding(LiaoTianShiXuanZeActivity target) {
    // Uses the window's decor view as the root, so every ID is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiaoTianShiXuanZeActivity_ViewBinding(final LiaoTianShiXuanZeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an error naming the field if the view is missing or has the
    // wrong type.
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.ltsrv_chat_room = Utils.findRequiredViewAsType(source, R.id.ltsrv_chat_room, "field 'ltsrv_chat_room'", RecyclerView.class);
    target.ltssp_chat_room = Utils.findRequiredViewAsType(source, R.id.ltssp_chat_room, "field 'ltssp_chat_room'", SwipeRefreshLayout.class);
    // mylts_add is both a field and a click target, so it is looked up once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.mylts_add, "field 'mylts_add' and method 'onClick'");
    target.mylts_add = Utils.castView(view, R.id.mylts_add, "field 'mylts_add'", RelativeLayout.class);
    viewMyltsAdd = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled,
    // then passes the tap to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_common_back has no field; it is only wired to onClick.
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
    LiaoTianShiXuanZeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_title = null;
    target.tv_common_save = null;
    target.ltsrv_chat_room = null;
    target.ltssp_chat_room = null;
    target.mylts_add = null;

    // Listeners are removed so the views no longer hold the activity.
    viewMyltsAdd.setOnClickListener(null);
    viewMyltsAdd = null;
    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
  }
}
