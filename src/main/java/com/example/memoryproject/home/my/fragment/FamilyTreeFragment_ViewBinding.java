/*
 * Assigns the fragment's WebView field from the inflated layout and clears it again on unbind.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class FamilyTreeFragment_ViewBinding implements Unbinder {
  private FamilyTreeFragment target;

  @UiThread
  public FamilyTreeFragment_ViewBinding(FamilyTreeFragment target, View source) {
    this.target = target;

    // Fails with a message naming webFamilyTree if the id is missing or is not a WebView.
    target.webFamilyTree = Utils.findRequiredViewAsType(source, R.id.web_family_tree, "field 'webFamilyTree'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyTreeFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webFamilyTree = null;
  }
}
