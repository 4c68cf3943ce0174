/*
 * Assigns the fragment's WebView field from the inflated layout and releases it again. The
 * constructor looks up R.id.web_rich_text and requires a WebView there, and unbind nulls the field
 * and drops the target.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

@SuppressWarnings("unchecked")
public class OriginFragment_ViewBinding implements Unbinder {
  private OriginFragment target;

  public OriginFragment_ViewBinding(OriginFragment target, View source) {
    this.target = target;

    target.webRichText = Utils.findRequiredViewAsType(source, R.id.web_rich_text, "field 'webRichText'", WebView.class);
  }

  @Override
  public void unbind() {
    OriginFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webRichText = null;
  }
}
