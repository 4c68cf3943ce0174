/*
 * Binds BriefFragment's three view fields and routes chat_qun clicks to the fragment's onClick.
 * The fragment's unbinder calls unbind when its view is destroyed, which nulls the fields and
 * detaches the listener.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class BriefFragment_ViewBinding implements Unbinder {
  private BriefFragment target;

  /**
   * Held so that unbind can remove the click listener from the same view.
   */
  private View clickView;

  public BriefFragment_ViewBinding(final BriefFragment target, View source) {
    this.target = target;

    target.brief_content = Utils.findRequiredViewAsType(source, R.id.brief_content, "field 'brief_content'", TextView.class);
    // The view is looked up once and used both for the field and for the listener.
    View view = Utils.findRequiredView(source, R.id.chat_qun, "field 'chat_qun' and method 'onClick'");
    target.chat_qun = Utils.castView(view, R.id.chat_qun, "field 'chat_qun'", ImageView.class);
    clickView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.morenjj = Utils.findRequiredViewAsType(source, R.id.morenjj, "field 'morenjj'", TextView.class);
  }

  @Override
  public void unbind() {
    BriefFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brief_content = null;
    target.chat_qun = null;
    target.morenjj = null;

    // Detaches the listener so the view no longer refers to the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
