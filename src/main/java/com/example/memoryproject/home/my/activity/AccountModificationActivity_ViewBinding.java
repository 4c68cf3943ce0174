package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds every field and four click targets. For the save and avatar views, one lookup gives both
 * the stored field and the click target.
 */
public class AccountModificationActivity_ViewBinding implements Unbinder {
  private AccountModificationActivity target;

  private View tvCommonSave;

  private View userHeadIcon;

  private View llCommonBack;

  private View rlSubmitCardImg;

  public AccountModificationActivity_ViewBinding(AccountModificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountModificationActivity_ViewBinding(final AccountModificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = d_2.e(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    // The view is fetched once, then cast into the typed field; the raw reference is kept for
    // removing its listener later.
    view = d_2.d(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = d_2.c(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    tvCommonSave = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llClanName = d_2.e(source, R.id.ll_clan_name, "field 'llClanName'", LinearLayout.class);
    target.llClanOwner = d_2.e(source, R.id.ll_clan_owner, "field 'llClanOwner'", LinearLayout.class);
    target.llPersonalOwner = d_2.e(source, R.id.ll_personal_owner, "field 'llPersonalOwner'", LinearLayout.class);
    target.etPhone = d_2.e(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = d_2.e(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etClanName = d_2.e(source, R.id.et_clan_name, "field 'etClanName'", EditText.class);
    target.etClanOwner = d_2.e(source, R.id.et_clan_owner, "field 'etClanOwner'", EditText.class);
    target.etPersonalName = d_2.e(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    target.etBankCard = d_2.e(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etBankAddr = d_2.e(source, R.id.et_bank_addr, "field 'etBankAddr'", EditText.class);
    target.ivShowCard = d_2.e(source, R.id.iv_show_card, "field 'ivShowCard'", ImageView.class);
    view = d_2.d(source, R.id.user_head_icon, "field 'userHeadIcon' and method 'onClick'");
    target.userHeadIcon = d_2.c(view, R.id.user_head_icon, "field 'userHeadIcon'", CircleImageView.class);
    userHeadIcon = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = d_2.d(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = d_2.d(source, R.id.rl_submit_card_img, "method 'onClick'");
    rlSubmitCardImg = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountModificationActivity target = this.target;
    // Calling unbind twice fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields are nulled, so the activity must not touch them after onDestroy.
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

    // Each listener is detached so its view no longer refers to the activity after unbinding.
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
