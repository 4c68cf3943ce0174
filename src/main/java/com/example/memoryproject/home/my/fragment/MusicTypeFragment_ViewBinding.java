/*
 * Finds MusicTypeFragment's title TextView, RecyclerView and SwipeRefreshLayout by id in the
 * inflated layout and assigns them to the fragment's fields, then clears all three on unbind. The
 * fragment creates this binding in onCreateView and releases it in onDestroyView.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MusicTypeFragment_ViewBinding implements Unbinder {
  private MusicTypeFragment target;

  public MusicTypeFragment_ViewBinding(MusicTypeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, throws with the field name
    // in the message.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerSelect = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'recyclerSelect'", RecyclerView.class);
    target.swipeRefreshSelect = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_select, "field 'swipeRefreshSelect'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MusicTypeFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.recyclerSelect = null;
    target.swipeRefreshSelect = null;
  }
}
