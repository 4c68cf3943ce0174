/*
 * Connects a CommentOnActivity to its layout. Five views are found, type-checked and stored in the
 * activity's fields, and the back row and send button route their clicks to onClick. unbind clears
 * the fields and listeners and may run only once.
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

public class CommentOnActivity_ViewBinding implements Unbinder {
  private CommentOnActivity target;

  private View llCommonBackView;

  private View tvSendView;

  public CommentOnActivity_ViewBinding(CommentOnActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CommentOnActivity_ViewBinding(final CommentOnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.etWords = Utils.findRequiredViewAsType(source, R.id.et_words, "field 'etWords'", EditText.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.swipeRefreshTwo = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_two, "field 'swipeRefreshTwo'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentOnActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.etWords = null;
    target.recyclerComment = null;
    target.swipeRefreshTwo = null;

    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
