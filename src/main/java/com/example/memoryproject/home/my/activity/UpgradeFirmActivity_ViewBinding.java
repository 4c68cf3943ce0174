package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpgradeFirmActivity_ViewBinding implements Unbinder {
  private UpgradeFirmActivity target;

  private View viewTvCommonSave;

  private View viewUserHeadIcon;

  private View viewLlCommonBack;

  private View viewRlSubmitCardImg;

  public UpgradeFirmActivity_ViewBinding(UpgradeFirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeFirmActivity_ViewBinding(final UpgradeFirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = d_2.e(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = d_2.d(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = d_2.c(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    viewTvCommonSave = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = d_2.d(source, R.id.user_head_icon, "field 'userHeadIcon' and method 'onClick'");
    target.userHeadIcon = d_2.c(view, R.id.user_head_icon, "field 'userHeadIcon'", CircleImageView.class);
    viewUserHeadIcon = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPhone = d_2.e(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = d_2.e(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etClanOwner = d_2.e(source, R.id.et_clan_owner, "field 'etClanOwner'", EditText.class);
    target.etPersonalName = d_2.e(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    target.etBankCard = d_2.e(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.ivShowCard = d_2.e(source, R.id.iv_show_card, "field 'ivShowCard'", ImageView.class);
    target.simpleWord = d_2.e(source, R.id.simple_word, "field 'simpleWord'", RecyclerView.class);
    view = d_2.d(source, R.id.ll_common_back, "method 'onClick'");
    viewLlCommonBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = d_2.d(source, R.id.rl_submit_card_img, "method 'onClick'");
    viewRlSubmitCardImg = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeFirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.userHeadIcon = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etClanOwner = null;
    target.etPersonalName = null;
    target.etBankCard = null;
    target.ivShowCard = null;
    target.simpleWord = null;

    viewTvCommonSave.setOnClickListener(null);
    viewTvCommonSave = null;
    viewUserHeadIcon.setOnClickListener(null);
    viewUserHeadIcon = null;
    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
    viewRlSubmitCardImg.setOnClickListener(null);
    viewRlSubmitCardImg = null;
  }
}
