/*
 * Binds the fragment's list and search field from the inflated layout and nulls them again on
 * unbind; FansFragment's response callback relies on this when it checks fans_rv.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  @UiThread
  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    // Each lookup fails with a message naming its field if the id is missing or of another type.
    target.fans_rv = Utils.findRequiredViewAsType(source, R.id.fans_rv, "field 'fans_rv'", RecyclerView.class);
    target.fans_edit = Utils.findRequiredViewAsType(source, R.id.fans_edit, "field 'fans_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansFragment target = this.target;
    // Throws on a second unbind because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fans_rv = null;
    target.fans_edit = null;
  }
}
