/*
 * Assigns the editor and chat-button fields of ParentalFragment from its inflated layout, failing
 * if either id is missing or has another type. unbind nulls both fields and the target, and throws
 * on a second call.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.rex.editor.view.RichEditorNew;

@SuppressWarnings("unchecked")
public class ParentalFragment_ViewBinding implements Unbinder {
  private ParentalFragment target;

  public ParentalFragment_ViewBinding(ParentalFragment target, View source) {
    this.target = target;

    target.webRichText = Utils.findRequiredViewAsType(source, R.id.web_rich_text, "field 'webRichText'", RichEditorNew.class);
    target.hsg_qunliao = Utils.findRequiredViewAsType(source, R.id.hsg_qunliao, "field 'hsg_qunliao'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParentalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails at the check instead of
    // running again.
    this.target = null;

    target.webRichText = null;
    target.hsg_qunliao = null;
  }
}
