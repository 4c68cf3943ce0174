/*
 * Assigns MigrateFragment's WebView field from the inflated layout by id and sets it back to null
 * on unbind, following the fragment's onCreateView and onDestroyView.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MigrateFragment_ViewBinding implements Unbinder {
  private MigrateFragment target;

  public MigrateFragment_ViewBinding(MigrateFragment target, View source) {
    this.target = target;

    target.webRichText = Utils.findRequiredViewAsType(source, R.id.web_rich_text, "field 'webRichText'", WebView.class);
  }

  @Override
  public void unbind() {
    MigrateFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webRichText = null;
  }
}
