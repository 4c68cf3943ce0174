/*
 * Binds the four view fields of OtherClanFragment from its inflated layout and clears them again.
 * The constructor looks up each id with findRequiredViewAsType, which fails if a view is missing
 * or has another type. unbind nulls every field and the target, and throws if it is called twice.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

@SuppressWarnings("unchecked")
public class OtherClanFragment_ViewBinding implements Unbinder {
  private OtherClanFragment target;

  public OtherClanFragment_ViewBinding(OtherClanFragment target, View source) {
    this.target = target;

    target.other_rv = Utils.findRequiredViewAsType(source, R.id.other_rv, "field 'other_rv'", RecyclerView.class);
    target.etSelect = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'etSelect'", EditText.class);
    target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    target.spLineage = Utils.findRequiredViewAsType(source, R.id.sp_lineage, "field 'spLineage'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherClanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of clearing the
    // fields again.
    this.target = null;

    target.other_rv = null;
    target.etSelect = null;
    target.llHide = null;
    target.spLineage = null;
  }
}
