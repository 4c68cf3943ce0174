/*
 * Binds the two image views of an EditE_CardActivity into the activity's fields and sends a click
 * on either one to its onClick, which must branch on the view id. Each view is also kept here so
 * that unbind can detach its listener and null both the field and this reference; a second unbind
 * throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class EditE_CardActivity_ViewBinding implements Unbinder {
  private EditE_CardActivity target;

  private View card_jumpView;

  private View card_backView;

  public EditE_CardActivity_ViewBinding(EditE_CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditE_CardActivity_ViewBinding(final EditE_CardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and castView throws if the view is not an
    // ImageView, so layout mismatches fail when the activity binds.
    view = Utils.findRequiredView(source, R.id.card_jump, "field 'card_jump' and method 'onClick'");
    target.card_jump = Utils.castView(view, R.id.card_jump, "field 'card_jump'", ImageView.class);
    card_jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_back, "field 'card_back' and method 'onClick'");
    target.card_back = Utils.castView(view, R.id.card_back, "field 'card_back'", ImageView.class);
    card_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditE_CardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_jump = null;
    target.card_back = null;

    card_jumpView.setOnClickListener(null);
    card_jumpView = null;
    card_backView.setOnClickListener(null);
    card_backView = null;
  }
}
