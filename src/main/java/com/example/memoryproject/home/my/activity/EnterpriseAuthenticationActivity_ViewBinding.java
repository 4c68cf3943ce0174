/*
 * Binds the activity's views by id. Each required view is looked up in the source view and cast to
 * its field type, and six of them get a DebouncingOnClickListener that forwards to the activity's
 * onClick: the avatar, both ID-card images, the license, back and submit. Back and submit are
 * looked up only for their listener and have no field in the activity. Each view that gets a
 * listener is also kept in a view field so unbind can detach it, and unbind nulls every bound
 * field and may be called only once.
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

public class EnterpriseAuthenticationActivity_ViewBinding implements Unbinder {
  private EnterpriseAuthenticationActivity target;

  private View view7f080289;

  private View view7f080691;

  private View view7f080299;

  private View view7f080298;

  private View view7f080308;

  private View view7f080652;

  public EnterpriseAuthenticationActivity_ViewBinding(EnterpriseAuthenticationActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseAuthenticationActivity_ViewBinding(final EnterpriseAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description when the id is absent or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.user_head_icon, "field 'user_head_icon' and method 'onClick'");
    target.user_head_icon = Utils.castView(view, R.id.user_head_icon, "field 'user_head_icon'", ImageView.class);
    view7f080691 = view;
    // Forwards to target.onClick, which switches on the view id to decide what the tap does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_addr = Utils.findRequiredViewAsType(source, R.id.et_company_addr, "field 'et_company_addr'", EditText.class);
    target.et_company_owner = Utils.findRequiredViewAsType(source, R.id.et_company_owner, "field 'et_company_owner'", EditText.class);
    target.et_user_id_card = Utils.findRequiredViewAsType(source, R.id.et_user_id_card, "field 'et_user_id_card'", EditText.class);
    target.et_clan_name = Utils.findRequiredViewAsType(source, R.id.et_clan_name, "field 'et_clan_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_before, "field 'iv_id_card_before' and method 'onClick'");
    target.iv_id_card_before = Utils.castView(view, R.id.iv_id_card_before, "field 'iv_id_card_before'", ImageView.class);
    view7f080299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_after, "field 'iv_id_card_after' and method 'onClick'");
    target.iv_id_card_after = Utils.castView(view, R.id.iv_id_card_after, "field 'iv_id_card_after'", ImageView.class);
    view7f080298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_license, "field 'iv_company_license' and method 'onClick'");
    target.iv_company_license = Utils.castView(view, R.id.iv_company_license, "field 'iv_company_license'", ImageView.class);
    view7f080289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back has no field; it is looked up only to attach the listener and to remember the view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_info, "method 'onClick'");
    view7f080652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseAuthenticationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_common_save = null;
    target.tv_common_title = null;
    target.user_head_icon = null;
    target.et_company_name = null;
    target.et_company_addr = null;
    target.et_company_owner = null;
    target.et_user_id_card = null;
    target.et_clan_name = null;
    target.et_phone = null;
    target.et_email = null;
    target.iv_id_card_before = null;
    target.iv_id_card_after = null;
    target.iv_company_license = null;

    // Removing the listeners stops the views from referencing the activity through the forwarding
    // listeners.
    view7f080691.setOnClickListener(null);
    view7f080691 = null;
    view7f080299.setOnClickListener(null);
    view7f080299 = null;
    view7f080298.setOnClickListener(null);
    view7f080298 = null;
    view7f080289.setOnClickListener(null);
    view7f080289 = null;
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f080652.setOnClickListener(null);
    view7f080652 = null;
  }
}
