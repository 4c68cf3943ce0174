/*
 * Binds NoticeManagentActivity's annotated views from a root view and sends taps on two views, the
 * back row and the save text, to its onClick, which tells them apart by view id. The one-argument
 * constructor uses the window's decor view as the root. unbind nulls every field and detaches both
 * listeners, and it throws if run twice.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class NoticeManagentActivity_ViewBinding implements Unbinder {
  private NoticeManagentActivity target;

  /**
   * This reference and the next are kept so that unbind can detach the two click listeners set
   * here.
   */
  private View llCommonBackView;

  private View tvCommonSaveView;

  public NoticeManagentActivity_ViewBinding(NoticeManagentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeManagentActivity_ViewBinding(final NoticeManagentActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description when the layout lacks the id or the
    // view has another type.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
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
    // The save text gets the same onClick as the back row; onClick's switch on the view id chooses
    // between finishing and opening the publish screen.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSaveView = view;
    // The debouncing listener ignores a click that follows another too quickly, so one fast double
    // tap opens the publish screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.spNotice = Utils.findRequiredViewAsType(source, R.id.sp_notice, "field 'spNotice'", SwipeRefreshLayout.class);
    target.ivChatTianqi = Utils.findRequiredViewAsType(source, R.id.iv_chat_tianqi, "field 'ivChatTianqi'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeManagentActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivSelectGroup = null;
    target.rvNotice = null;
    target.spNotice = null;
    target.ivChatTianqi = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    // Detaching this listener releases the anonymous listener's reference to the activity.
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
  }
}
