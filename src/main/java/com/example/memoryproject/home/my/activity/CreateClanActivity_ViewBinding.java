/*
 * Connects a CreateClanActivity to its views. Three views are both stored in fields and made
 * clickable, the title is only stored, and the back row is only clickable; every click goes to the
 * activity's onClick. unbind nulls the four fields and detaches the four listeners.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class CreateClanActivity_ViewBinding implements Unbinder {
  private CreateClanActivity target;

  private View ccLineView;

  private View ccLine1View;

  private View tvCommonSaveView;

  private View llCommonBackView;

  public CreateClanActivity_ViewBinding(CreateClanActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CreateClanActivity_ViewBinding(final CreateClanActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and it appears in the error if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.cc_line, "field 'mCcLine' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before storing it, and fails with the
    // field name otherwise.
    target.mCcLine = Utils.castView(view, R.id.cc_line, "field 'mCcLine'", LinearLayout.class);
    ccLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_line1, "field 'mCcLine1' and method 'onClick'");
    target.mCcLine1 = Utils.castView(view, R.id.cc_line1, "field 'mCcLine1'", LinearLayout.class);
    ccLine1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
    target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    tvCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // ll_common_back has no field in the activity, so only its view is kept here, so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateClanActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCcLine = null;
    target.mCcLine1 = null;
    target.tv_common_save = null;
    target.tv_common_title = null;

    ccLineView.setOnClickListener(null);
    ccLineView = null;
    ccLine1View.setOnClickListener(null);
    ccLine1View = null;
    tvCommonSaveView.setOnClickListener(null);
    tvCommonSaveView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
