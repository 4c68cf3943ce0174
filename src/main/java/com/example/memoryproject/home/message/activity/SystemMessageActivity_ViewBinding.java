package com.example.memoryproject.home.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.example.memoryproject.R;

/**
 * Binds this activity's views and back-button click. Every field set in the constructor is cleared
 * again in unbind.
 */
public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  private View llCommonBack;

  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tv_common_save = d_2.e(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = d_2.e(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.sp_sys = d_2.e(source, R.id.sp_sys, "field 'sp_sys'", SwipeRefreshLayout.class);
    target.rv_sys = d_2.e(source, R.id.rv_sys, "field 'rv_sys'", RecyclerView.class);
    view = d_2.d(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the activity's single onClick, which switches on the view id.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    // unbind may run only once; a second call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.sp_sys = null;
    target.rv_sys = null;

    // The listener is removed so the view no longer holds a reference to the activity after it is
    // destroyed.
    llCommonBack.setOnClickListener(null);
    llCommonBack = null;
  }
}
