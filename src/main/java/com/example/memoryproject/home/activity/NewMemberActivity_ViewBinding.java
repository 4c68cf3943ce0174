/*
 * Binds four views of NewMemberActivity by id and sends clicks on the back area to its onClick
 * through a debouncing listener. backView holds that view only so unbind can detach the listener.
 * unbind nulls the four fields, removes the listener and clears target, so a second call throws an
 * IllegalStateException.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class NewMemberActivity_ViewBinding implements Unbinder {
  private NewMemberActivity target;

  private View backView;

  public NewMemberActivity_ViewBinding(NewMemberActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.sp_member = Utils.findRequiredViewAsType(source, R.id.sp_member, "field 'sp_member'", SwipeRefreshLayout.class);
    target.rv_member = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rv_member'", RecyclerView.class);
    // The back area has no field on the activity. If the id is missing from source, the error
    // description names only the onClick method.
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
    NewMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.sp_member = null;
    target.rv_member = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
