/*
 * Binds the four views of EventDetailsActivity by id from the source view. For the back image and
 * the more text it also attaches a debouncing listener that calls the activity's onClick. Those
 * two views are kept in view fields so unbind can remove their listeners, and unbind also nulls
 * every bound field.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.google.android.material.tabs.TabLayout;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  private EventDetailsActivity target;

  private View view7f080182;

  private View view7f080187;

  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    // A shorter form that uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ed_brack, "field 'mEdBrack' and method 'onClick'");
    target.mEdBrack = Utils.castView(view, R.id.ed_brack, "field 'mEdBrack'", ImageView.class);
    view7f080182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdTab = Utils.findRequiredViewAsType(source, R.id.ed_tab, "field 'mEdTab'", TabLayout.class);
    target.mEdVp = Utils.findRequiredViewAsType(source, R.id.ed_vp, "field 'mEdVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ed_more, "field 'mEdMore' and method 'onClick'");
    target.mEdMore = Utils.castView(view, R.id.ed_more, "field 'mEdMore'", TextView.class);
    view7f080187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailsActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdBrack = null;
    target.mEdTab = null;
    target.mEdVp = null;
    target.mEdMore = null;

    view7f080182.setOnClickListener(null);
    view7f080182 = null;
    view7f080187.setOnClickListener(null);
    view7f080187 = null;
  }
}
