/*
 * Binds EnterForActivity's five annotated fields, the two header text views, the refresh layout,
 * the list and the search box, and sends clicks on ll_common_back to the activity's onClick. The
 * back view has no field on the activity, so this object keeps it only so unbind can detach its
 * listener.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class EnterForActivity_ViewBinding implements Unbinder {
  private EnterForActivity target;

  private View backView;

  public EnterForActivity_ViewBinding(EnterForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterForActivity_ViewBinding(final EnterForActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so once
    // binding returns the activity can use these fields without null checks.
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.sp_sign_up = Utils.findRequiredViewAsType(source, R.id.sp_sign_up, "field 'sp_sign_up'", SwipeRefreshLayout.class);
    target.rv_sign_up = Utils.findRequiredViewAsType(source, R.id.rv_sign_up, "field 'rv_sign_up'", RecyclerView.class);
    target.et_search_member = Utils.findRequiredViewAsType(source, R.id.et_search_member, "field 'et_search_member'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the five fields and detaches the back listener; a second call throws because target is
   * already cleared.
   */
  @Override
  public void unbind() {
    EnterForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.sp_sign_up = null;
    target.rv_sign_up = null;
    target.et_search_member = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
