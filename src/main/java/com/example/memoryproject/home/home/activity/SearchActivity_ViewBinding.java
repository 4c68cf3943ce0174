/*
 * Assigns SearchActivity's view fields from the inflated layout and sends cancel-view clicks to
 * its onClick. unbind undoes both, and only once.
 */
package com.example.memoryproject.home.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity activity;

  private View cancelSearchView;

  public SearchActivity_ViewBinding(final SearchActivity activity, View source) {
    this.activity = activity;

    // A required lookup throws if the view is absent or has another type; the quoted text names
    // the field in that error.
    activity.rv_record_list = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rv_record_list'", RecyclerView.class);
    activity.rv_maybe_like_list = Utils.findRequiredViewAsType(source, R.id.rv_maybe_like_list, "field 'rv_maybe_like_list'", RecyclerView.class);
    activity.rv_search_list = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);
    activity.et_search_member = Utils.findRequiredViewAsType(source, R.id.et_search_member, "field 'et_search_member'", EditText.class);
    activity.ll_wrap_hide = Utils.findRequiredViewAsType(source, R.id.ll_wrap_hide, "field 'll_wrap_hide'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onClick'");
    cancelSearchView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = activity;
    // A second unbind fails here because activity was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.rv_record_list = null;
    target.rv_maybe_like_list = null;
    target.rv_search_list = null;
    target.et_search_member = null;
    target.ll_wrap_hide = null;

    // Removing the listener stops the view from keeping a reference back to the activity.
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
  }
}
