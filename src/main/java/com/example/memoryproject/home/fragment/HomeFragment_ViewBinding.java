/*
 * Binds HomeFragment's six views from the inflated layout. Clicks on the two tab titles, the
 * search icon and its wrapper are routed to HomeFragment.onClick. The four clickable views are
 * kept in fields so unbind can remove their listeners; unbind also nulls every bound field and may
 * be called only once.
 */
package com.example.memoryproject.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.NoScrollViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View recommendView;

  private View attentionView;

  private View strachView;

  private View imgWrapView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the view once, then casts it for the field and reuses the same instance for the
    // listener.
    view = Utils.findRequiredView(source, R.id.home_recommend, "field 'home_recommend' and method 'onClick'");
    target.home_recommend = Utils.castView(view, R.id.home_recommend, "field 'home_recommend'", TextView.class);
    recommendView = view;
    // The debouncing listener collapses rapid repeated clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_attention, "field 'home_attention' and method 'onClick'");
    target.home_attention = Utils.castView(view, R.id.home_attention, "field 'home_attention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager and the radio group take no clicks, so they are looked up with a type check
    // directly and are not kept for unbinding.
    target.home_vp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'home_vp'", NoScrollViewPager.class);
    target.home_rg = Utils.findRequiredViewAsType(source, R.id.home_rg, "field 'home_rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.home_strach, "field 'home_strach' and method 'onClick'");
    target.home_strach = Utils.castView(view, R.id.home_strach, "field 'home_strach'", ImageView.class);
    strachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img_wrap_home, "field 'll_img_wrap_home' and method 'onClick'");
    target.ll_img_wrap_home = Utils.castView(view, R.id.ll_img_wrap_home, "field 'll_img_wrap_home'", LinearLayout.class);
    imgWrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_recommend = null;
    target.home_attention = null;
    target.home_vp = null;
    target.home_rg = null;
    target.home_strach = null;
    target.ll_img_wrap_home = null;

    // Listeners are removed so the detached views no longer call into the fragment.
    recommendView.setOnClickListener(null);
    recommendView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    strachView.setOnClickListener(null);
    strachView = null;
    imgWrapView.setOnClickListener(null);
    imgWrapView = null;
  }
}
