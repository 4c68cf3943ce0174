/*
 * Connects UpgradeFirmActivity's annotated fields to the views in its layout, and routes clicks on
 * four views to the activity's onClick through a debouncing listener. The activity creates this
 * binding in onCreate through ButterKnife.bind and calls unbind in onDestroy. unbind nulls every
 * bound field and detaches each listener, and it may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpgradeFirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UpgradeFirmActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners. The back and
   * card-image views have no field in the activity, so only this class holds them.
   */
  private View viewTvCommonSave;

  private View viewUserHeadIcon;

  private View viewLlCommonBack;

  private View viewRlSubmitCardImg;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public UpgradeFirmActivity_ViewBinding(UpgradeFirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is absent from source, and the description string names the
   * field or method in that error.
   */
  public UpgradeFirmActivity_ViewBinding(final UpgradeFirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
    target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    viewTvCommonSave = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs the re-enable
    // it posts after a click, so a fast double tap on save sends addInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head_icon, "field 'userHeadIcon' and method 'onClick'");
    target.userHeadIcon = Utils.castView(view, R.id.user_head_icon, "field 'userHeadIcon'", CircleImageView.class);
    viewUserHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etClanOwner = Utils.findRequiredViewAsType(source, R.id.et_clan_owner, "field 'etClanOwner'", EditText.class);
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.ivShowCard = Utils.findRequiredViewAsType(source, R.id.iv_show_card, "field 'ivShowCard'", ImageView.class);
    target.simpleWord = Utils.findRequiredViewAsType(source, R.id.simple_word, "field 'simpleWord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewLlCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit_card_img, "method 'onClick'");
    viewRlSubmitCardImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeFirmActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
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

    // Listeners are removed so the views no longer reference the activity through them.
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
