/*
 * Binds the single WebView of MyGenogramActivity by id and clears it on unbind. A second unbind
 * throws, because the first one nulls target. There are no click listeners to detach.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MyGenogramActivity_ViewBinding implements Unbinder {
  private MyGenogramActivity target;

  public MyGenogramActivity_ViewBinding(MyGenogramActivity target, View source) {
    this.target = target;

    // Throws if web_info is missing from source or is not a WebView.
    target.mWebInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'mWebInfo'", WebView.class);
  }

  @Override
  public void unbind() {
    MyGenogramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebInfo = null;
  }
}
