/*
 * Wires MixedActivity's annotated view fields to views in its layout and forwards clicks on the
 * back container to the activity's onClick. unbind undoes both steps. ButterKnife.bind creates the
 * binding, which searches the window's decor view unless a source view is given.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MixedActivity_ViewBinding implements Unbinder {
  private MixedActivity target;

  private View commonBackView;

  public MixedActivity_ViewBinding(MixedActivity target) {
    // Uses the whole window decor view as the lookup root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public MixedActivity_ViewBinding(final MixedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that error.
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.rv_mixted = Utils.findRequiredViewAsType(source, R.id.rv_mixted, "field 'rv_mixted'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    commonBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MixedActivity target = this.target;
    // A null target marks a binding that was already cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.rv_mixted = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
