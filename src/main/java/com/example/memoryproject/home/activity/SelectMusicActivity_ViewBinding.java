/*
 * Binds the search box, refresh layout and list of SelectMusicActivity by id, and sends clicks on
 * the cancel text to its onClick through a debouncing listener. cancelSearchView keeps that view
 * only so unbind can detach the listener. unbind nulls the three fields, removes the listener and
 * clears target, so calling it twice throws an IllegalStateException.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SelectMusicActivity_ViewBinding implements Unbinder {
  private SelectMusicActivity target;

  private View cancelSearchView;

  public SelectMusicActivity_ViewBinding(SelectMusicActivity target, View source) {
    this.target = target;

    View view;
    target.et_search_member = Utils.findRequiredViewAsType(source, R.id.et_search_member, "field 'et_search_member'", EditText.class);
    target.common_fresh = Utils.findRequiredViewAsType(source, R.id.common_fresh, "field 'common_fresh'", SwipeRefreshLayout.class);
    target.common_recycler_view = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'common_recycler_view'", RecyclerView.class);
    // findRequiredView throws if tv_cancel_search is missing from source. The activity has no
    // field for this view; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onClick'");
    cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_member = null;
    target.common_fresh = null;
    target.common_recycler_view = null;

    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
  }
}
