/*
 * Connects the activity's fields and click handler to views in a layout. The constructor looks up
 * each required view by id, assigns it to the matching field, and for six ids attaches a
 * debouncing listener that forwards to target.onClick. References to those six views are kept so
 * that unbind can detach their listeners. unbind nulls the target and every bound field, and a
 * second call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PersonalAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private PersonalAuthenticationActivity target;

  /**
   * Held only so unbind can remove this view's listener; the five view fields below follow the
   * same pattern.
   */
  private View viewUserHeadIcon;

  private View viewIdCardBefore;

  private View viewIdCardAfter;

  private View viewCommonBack;

  private View viewSubmitPay;

  private View viewClickOne;

  public PersonalAuthenticationActivity_ViewBinding(PersonalAuthenticationActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content set by
    // setContentView; it must therefore be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAuthenticationActivity_ViewBinding(final PersonalAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    // A view that is both a field and a click target is found once, then cast to the field type
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.user_head_icon, "field 'user_head_icon' and method 'onClick'");
    target.user_head_icon = Utils.castView(view, R.id.user_head_icon, "field 'user_head_icon'", ImageView.class);
    viewUserHeadIcon = view;
    // The debouncing listener suppresses rapid repeat clicks and forwards the rest to the shared
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_id_card = Utils.findRequiredViewAsType(source, R.id.et_user_id_card, "field 'et_user_id_card'", EditText.class);
    target.et_clan_name = Utils.findRequiredViewAsType(source, R.id.et_clan_name, "field 'et_clan_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_before, "field 'iv_id_card_before' and method 'onClick'");
    target.iv_id_card_before = Utils.castView(view, R.id.iv_id_card_before, "field 'iv_id_card_before'", ImageView.class);
    viewIdCardBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_after, "field 'iv_id_card_after' and method 'onClick'");
    target.iv_id_card_after = Utils.castView(view, R.id.iv_id_card_after, "field 'iv_id_card_after'", ImageView.class);
    viewIdCardAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    // These three ids get listeners but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_pay, "method 'onClick'");
    viewSubmitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_one, "method 'onClick'");
    viewClickOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAuthenticationActivity target = this.target;
    // A second call finds target null and throws, instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views; any access to them after
    // unbind gets null.
    target.tv_common_title = null;
    target.tv_common_save = null;
    target.user_head_icon = null;
    target.et_user_name = null;
    target.et_user_id_card = null;
    target.et_clan_name = null;
    target.et_phone = null;
    target.et_email = null;
    target.iv_id_card_before = null;
    target.iv_id_card_after = null;
    target.tv_total_price = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    viewUserHeadIcon.setOnClickListener(null);
    viewUserHeadIcon = null;
    viewIdCardBefore.setOnClickListener(null);
    viewIdCardBefore = null;
    viewIdCardAfter.setOnClickListener(null);
    viewIdCardAfter = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewSubmitPay.setOnClickListener(null);
    viewSubmitPay = null;
    viewClickOne.setOnClickListener(null);
    viewClickOne = null;
  }
}
