/*
 * Binds AncestralHallActivity's back image to its field and sends that image's clicks to the
 * activity's onClick. unbind reverses both and may be called only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AncestralHallActivity_ViewBinding implements Unbinder {
  private AncestralHallActivity target;

  private View hallBackView;

  public AncestralHallActivity_ViewBinding(AncestralHallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AncestralHallActivity_ViewBinding(final AncestralHallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when hall_back is absent from the layout, since both the field and
    // the click method depend on it.
    view = Utils.findRequiredView(source, R.id.hall_back, "field 'mHallBack' and method 'onClick'");
    target.mHallBack = Utils.castView(view, R.id.hall_back, "field 'mHallBack'", ImageView.class);
    hallBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AncestralHallActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHallBack = null;

    hallBackView.setOnClickListener(null);
    hallBackView = null;
  }
}
