/*
 * Connects AddNewMoneyActivity's fields to views under a layout root and sends clicks on pd_back,
 * common and quick to the activity. pd_back is bound to both onClck and onClick, so one click runs
 * both, in that order. unbind clears the fields and listeners and may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AddNewMoneyActivity_ViewBinding implements Unbinder {
  private AddNewMoneyActivity target;

  private View pdBackView;

  private View commonView;

  private View quickView;

  public AddNewMoneyActivity_ViewBinding(AddNewMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewMoneyActivity_ViewBinding(final AddNewMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Both handlers are named in the description, and both of them reach finish for this view.
    view = Utils.findRequiredView(source, R.id.pd_back, "field 'pd_back', method 'onClck', and method 'onClick'");
    target.pd_back = Utils.castView(view, R.id.pd_back, "field 'pd_back'", ImageView.class);
    pdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClck(v);
        target.onClick(v);
      }
    });
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common, "field 'common' and method 'onClick'");
    target.common = Utils.castView(view, R.id.common, "field 'common'", Button.class);
    commonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // quick gets a listener even though onClick has no case for it.
    view = Utils.findRequiredView(source, R.id.quick, "field 'quick' and method 'onClick'");
    target.quick = Utils.castView(view, R.id.quick, "field 'quick'", Button.class);
    quickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pd_public = Utils.findRequiredViewAsType(source, R.id.pd_public, "field 'pd_public'", EditText.class);
  }

  @Override
  public void unbind() {
    AddNewMoneyActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pd_back = null;
    target.rvImages = null;
    target.common = null;
    target.quick = null;
    target.pd_public = null;

    // Detaching the three listeners drops their references to the target.
    pdBackView.setOnClickListener(null);
    pdBackView = null;
    commonView.setOnClickListener(null);
    commonView = null;
    quickView.setOnClickListener(null);
    quickView = null;
  }
}
