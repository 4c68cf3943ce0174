/*
 * Looks up the recommend feed's RecyclerView and SwipeRefreshLayout in the inflated layout and
 * assigns them to HomeRecommendFragment's fields. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    target.recyclerGroup = Utils.findRequiredViewAsType(source, R.id.recycler_group, "field 'recyclerGroup'", RecyclerView.class);
    target.swipeRefreshThree = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_three, "field 'swipeRefreshThree'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // The first unbind nulls target, so this check rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGroup = null;
    target.swipeRefreshThree = null;
  }
}
