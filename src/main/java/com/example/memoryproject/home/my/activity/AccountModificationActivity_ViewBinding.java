/*
 * Connects AccountModificationActivity's fourteen view fields to views under a root view and gives
 * four views click listeners that all call the activity's onClick. Binding starts from either a
 * given root or the activity's decor view. unbind nulls every field, removes every listener and
 * may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountModificationActivity_ViewBinding implements Unbinder {
  private AccountModificationActivity target;

  /**
   * The View fields here shadow the target's field names but hold only the clicked views, so
   * unbind can remove their listeners.
   */
  private View tvCommonSave;

  private View userHeadIcon;

  private View llCommonBack;

  private View rlSubmitCardImg;

  /**
   * Uses the decor view so the lookups search the whole window.
   */
  public AccountModificationActivity_ViewBinding(AccountModificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountModificationActivity_ViewBinding(final AccountModificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    // The save button is both a field and a click source, so it is found once as a plain View and
    // then cast. The quoted text names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    // castView throws if the view at this id is not a TextView.
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both mode rows are bound whatever the mode, because the activity chooses which to show only
    // after binding.
    target.llClanName = Utils.findRequiredViewAsType(source, R.id.ll_clan_name, "field 'llClanName'", LinearLayout.class);
    target.llClanOwner = Utils.findRequiredViewAsType(source, R.id.ll_clan_owner, "field 'llClanOwner'", LinearLayout.class);
    target.llPersonalOwner = Utils.findRequiredViewAsType(source, R.id.ll_personal_owner, "field 'llPersonalOwner'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etClanName = Utils.findRequiredViewAsType(source, R.id.et_clan_name, "field 'etClanName'", EditText.class);
    target.etClanOwner = Utils.findRequiredViewAsType(source, R.id.et_clan_owner, "field 'etClanOwner'", EditText.class);
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etBankAddr = Utils.findRequiredViewAsType(source, R.id.et_bank_addr, "field 'etBankAddr'", EditText.class);
    target.ivShowCard = Utils.findRequiredViewAsType(source, R.id.iv_show_card, "field 'ivShowCard'", ImageView.class);
    // The avatar view is also both a field and a click source, and is cast to CircleImageView.
    view = Utils.findRequiredView(source, R.id.user_head_icon, "field 'userHeadIcon' and method 'onClick'");
    target.userHeadIcon = Utils.castView(view, R.id.user_head_icon, "field 'userHeadIcon'", CircleImageView.class);
    userHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is set on the card area; the image inside it is bound separately as
    // ivShowCard.
    view = Utils.findRequiredView(source, R.id.rl_submit_card_img, "method 'onClick'");
    rlSubmitCardImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the target fields first, then detaches the listeners. A second call throws, because
   * target is already null.
   */
  @Override
  public void unbind() {
    AccountModificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.llClanName = null;
    target.llClanOwner = null;
    target.llPersonalOwner = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etClanName = null;
    target.etClanOwner = null;
    target.etPersonalName = null;
    target.etBankCard = null;
    target.etBankAddr = null;
    target.ivShowCard = null;
    target.userHeadIcon = null;

    // Detaching the listeners drops each anonymous listener's hold on the activity.
    tvCommonSave.setOnClickListener(null);
    tvCommonSave = null;
    userHeadIcon.setOnClickListener(null);
    userHeadIcon = null;
    llCommonBack.setOnClickListener(null);
    llCommonBack = null;
    rlSubmitCardImg.setOnClickListener(null);
    rlSubmitCardImg = null;
  }
}
