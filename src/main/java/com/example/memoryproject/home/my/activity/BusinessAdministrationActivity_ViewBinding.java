/*
 * Connects BusinessAdministrationActivity's annotated fields to views in its layout and sends
 * clicks on fourteen of them to the activity's single onClick. The constructor looks up every view
 * under the given root, casts it and attaches a debouncing listener where a click is needed,
 * failing at once if an id is missing or a type does not match. unbind clears the fields first,
 * then detaches each listener through the View kept for it, and may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class BusinessAdministrationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also the marker that makes a second unbind throw.
   */
  private BusinessAdministrationActivity target;

  /**
   * Each of these View fields keeps a view that a listener was attached to, so unbind can still
   * reach it after the matching activity field is nulled. Views bound only as fields have no such
   * copy.
   */
  private View promotionView;

  private View administrationView;

  private View costView;

  private View dataView;

  private View busResumeView;

  private View busDynamicView;

  private View busEventsView;

  private View busNoticeView;

  private View busEditView;

  private View busParentalView;

  private View busZanView;

  private View busMigrateView;

  private View busMoneyView;

  private View llCommonBackView;

  @UiThread
  public BusinessAdministrationActivity_ViewBinding(BusinessAdministrationActivity target) {
    // The decor view is the search root, so the activity must have called setContentView before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessAdministrationActivity_ViewBinding(final BusinessAdministrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the message names both the field and the
    // onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.promotion, "field 'promotion' and method 'onClick'");
    // The cast fails if the found view is not a LinearLayout, so changing the layout's view type
    // requires changing the field type as well.
    target.promotion = Utils.castView(view, R.id.promotion, "field 'promotion'", LinearLayout.class);
    promotionView = view;
    // Every listener calls the same target.onClick, which tells the sources apart by view id; a
    // quick repeat tap is dropped, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.administration, "field 'administration' and method 'onClick'");
    target.administration = Utils.castView(view, R.id.administration, "field 'administration'", LinearLayout.class);
    administrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cost, "field 'cost' and method 'onClick'");
    target.cost = Utils.castView(view, R.id.cost, "field 'cost'", LinearLayout.class);
    costView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data, "field 'data' and method 'onClick'");
    target.data = Utils.castView(view, R.id.data, "field 'data'", LinearLayout.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The section rows from here on are RelativeLayouts, and they are stored in the m-prefixed
    // fields while the kept views use names without the prefix.
    view = Utils.findRequiredView(source, R.id.bus_resume, "field 'mBusResume' and method 'onClick'");
    target.mBusResume = Utils.castView(view, R.id.bus_resume, "field 'mBusResume'", RelativeLayout.class);
    busResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_dynamic, "field 'mBusDynamic' and method 'onClick'");
    target.mBusDynamic = Utils.castView(view, R.id.bus_dynamic, "field 'mBusDynamic'", RelativeLayout.class);
    busDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_events, "field 'mBusEvents' and method 'onClick'");
    target.mBusEvents = Utils.castView(view, R.id.bus_events, "field 'mBusEvents'", RelativeLayout.class);
    busEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_notice, "field 'mBusNotice' and method 'onClick'");
    target.mBusNotice = Utils.castView(view, R.id.bus_notice, "field 'mBusNotice'", RelativeLayout.class);
    busNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_edit, "field 'mBusEdit' and method 'onClick'");
    target.mBusEdit = Utils.castView(view, R.id.bus_edit, "field 'mBusEdit'", RelativeLayout.class);
    busEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_parental, "field 'mBusParental' and method 'onClick'");
    target.mBusParental = Utils.castView(view, R.id.bus_parental, "field 'mBusParental'", RelativeLayout.class);
    busParentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_zan, "field 'mBusZan' and method 'onClick'");
    target.mBusZan = Utils.castView(view, R.id.bus_zan, "field 'mBusZan'", RelativeLayout.class);
    busZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_migrate, "field 'mBusMigrate' and method 'onClick'");
    target.mBusMigrate = Utils.castView(view, R.id.bus_migrate, "field 'mBusMigrate'", RelativeLayout.class);
    busMigrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only display data or hold the header, so a combined lookup and cast is used and
    // no listener or kept View is needed.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.bus_head = Utils.findRequiredViewAsType(source, R.id.bus_head, "field 'bus_head'", ImageView.class);
    // bus_money is both a displayed value and a click source, so it gets a field and a kept view
    // like the section rows.
    view = Utils.findRequiredView(source, R.id.bus_money, "field 'bus_money' and method 'onClick'");
    target.bus_money = Utils.castView(view, R.id.bus_money, "field 'bus_money'", TextView.class);
    busMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rh_number = Utils.findRequiredViewAsType(source, R.id.rh_number, "field 'rh_number'", TextView.class);
    // ll_common_back has no field in the activity; only the click is wired, so unbind detaches it
    // but has no field to null.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAdministrationActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All activity fields are nulled first; the listeners are removed below through this class's
    // own View references, which remain valid after this.
    target.promotion = null;
    target.administration = null;
    target.cost = null;
    target.data = null;
    target.mBusResume = null;
    target.mBusDynamic = null;
    target.mBusEvents = null;
    target.mBusNotice = null;
    target.mBusEdit = null;
    target.mBusParental = null;
    target.mBusZan = null;
    target.mBusMigrate = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.ivCommonBack = null;
    target.bus_head = null;
    target.bus_money = null;
    target.rh_number = null;

    // Detaching every listener stops a late click from calling onClick on an activity whose fields
    // are now null.
    promotionView.setOnClickListener(null);
    promotionView = null;
    administrationView.setOnClickListener(null);
    administrationView = null;
    costView.setOnClickListener(null);
    costView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    busResumeView.setOnClickListener(null);
    busResumeView = null;
    busDynamicView.setOnClickListener(null);
    busDynamicView = null;
    busEventsView.setOnClickListener(null);
    busEventsView = null;
    busNoticeView.setOnClickListener(null);
    busNoticeView = null;
    busEditView.setOnClickListener(null);
    busEditView = null;
    busParentalView.setOnClickListener(null);
    busParentalView = null;
    busZanView.setOnClickListener(null);
    busZanView = null;
    busMigrateView.setOnClickListener(null);
    busMigrateView = null;
    busMoneyView.setOnClickListener(null);
    busMoneyView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}
