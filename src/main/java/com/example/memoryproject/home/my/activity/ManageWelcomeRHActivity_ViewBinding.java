/*
 * Connects ManageWelcomeRHActivity's annotated fields to views in its layout and sends clicks on
 * fourteen views to the activity's single onClick. Eight views get both a field and a listener,
 * six get only a listener because the activity declares no field for them, and seven get only a
 * field. Each clickable view is also kept in its own field here, so unbind can first null the
 * activity's fields and then detach every listener. unbind may run only once per binding.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ManageWelcomeRHActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a repeated call.
   */
  private ManageWelcomeRHActivity target;

  private View mRhText4View;

  private View mRhText6View;

  private View mRhText7View;

  private View rlOriginView;

  private View likepraiseRlView;

  private View migrateRlView;

  private View rhMoneyView;

  private View grGdszView;

  private View rlDomesticView;

  private View llCommonBackView;

  private View rlHuodongView;

  private View rlGonggaoMgView;

  private View rnDataView;

  private View xinchengyuanView;

  public ManageWelcomeRHActivity_ViewBinding(ManageWelcomeRHActivity target) {
    // Looks views up from the decor view, so the whole window is searched and the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManageWelcomeRHActivity_ViewBinding(final ManageWelcomeRHActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, if
    // rh_text4 is missing from source; castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.rh_text4, "field 'mRhText4' and method 'onClick'");
    target.mRhText4 = Utils.castView(view, R.id.rh_text4, "field 'mRhText4'", TextView.class);
    mRhText4View = view;
    // Every listener forwards to the same target.onClick, which tells the views apart by id; the
    // debouncing base drops repeat clicks that arrive before its posted re-enable runs, across all
    // bound views at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rh_text6, "field 'mRhText6' and method 'onClick'");
    // rh_text6 is cast to RelativeLayout and rh_text7 below to LinearLayout; the activity's field
    // types must match these casts, or binding fails.
    target.mRhText6 = Utils.castView(view, R.id.rh_text6, "field 'mRhText6'", RelativeLayout.class);
    mRhText6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rh_text5 and rh_text1 get fields but no listener, so clicks on them never reach onClick.
    target.mRhText5 = Utils.findRequiredViewAsType(source, R.id.rh_text5, "field 'mRhText5'", TextView.class);
    target.mRhText1 = Utils.findRequiredViewAsType(source, R.id.rh_text1, "field 'mRhText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rh_text7, "field 'mRhText7' and method 'onClick'");
    target.mRhText7 = Utils.castView(view, R.id.rh_text7, "field 'mRhText7'", LinearLayout.class);
    mRhText7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_origin, "field 'rl_origin' and method 'onClick'");
    target.rl_origin = Utils.castView(view, R.id.rl_origin, "field 'rl_origin'", RelativeLayout.class);
    rlOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.likepraise_rl, "field 'likepraise_rl' and method 'onClick'");
    target.likepraise_rl = Utils.castView(view, R.id.likepraise_rl, "field 'likepraise_rl'", RelativeLayout.class);
    likepraiseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.migrate_rl, "field 'migrate_rl' and method 'onClick'");
    target.migrate_rl = Utils.castView(view, R.id.migrate_rl, "field 'migrate_rl'", RelativeLayout.class);
    migrateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rh_money gets a listener, but onClick has no case for its id, so its clicks end in the
    // default branch.
    view = Utils.findRequiredView(source, R.id.rh_money, "field 'rh_money' and method 'onClick'");
    target.rh_money = Utils.castView(view, R.id.rh_money, "field 'rh_money'", TextView.class);
    rhMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rh_number = Utils.findRequiredViewAsType(source, R.id.rh_number, "field 'rh_number'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
    target.rhHead = Utils.findRequiredViewAsType(source, R.id.rh_head, "field 'rhHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.gr_gdsz, "field 'gr_gdsz' and method 'onClick'");
    target.gr_gdsz = Utils.castView(view, R.id.gr_gdsz, "field 'gr_gdsz'", LinearLayout.class);
    grGdszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, ids are bound for clicks only: the activity declares no field for them, so the
    // description names just the method, and nothing is written into target.
    view = Utils.findRequiredView(source, R.id.rl_domestic, "method 'onClick'");
    rlDomesticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huodong, "method 'onClick'");
    rlHuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gonggao_mg, "method 'onClick'");
    rlGonggaoMgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rn_data, "method 'onClick'");
    rnDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinchengyuan, "method 'onClick'");
    xinchengyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManageWelcomeRHActivity target = this.target;
    // Throws on a second call, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field, so the activity no longer refers to views from the layout once
    // unbound.
    target.mRhText4 = null;
    target.mRhText6 = null;
    target.mRhText5 = null;
    target.mRhText1 = null;
    target.mRhText7 = null;
    target.rl_origin = null;
    target.likepraise_rl = null;
    target.migrate_rl = null;
    target.rh_money = null;
    target.rh_number = null;
    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonSave = null;
    target.rhHead = null;
    target.gr_gdsz = null;

    // Detaching each listener releases the anonymous class's capture of target, and the View field
    // is then cleared; every one was assigned in the constructor, so none is null here on the
    // first unbind.
    mRhText4View.setOnClickListener(null);
    mRhText4View = null;
    mRhText6View.setOnClickListener(null);
    mRhText6View = null;
    mRhText7View.setOnClickListener(null);
    mRhText7View = null;
    rlOriginView.setOnClickListener(null);
    rlOriginView = null;
    likepraiseRlView.setOnClickListener(null);
    likepraiseRlView = null;
    migrateRlView.setOnClickListener(null);
    migrateRlView = null;
    rhMoneyView.setOnClickListener(null);
    rhMoneyView = null;
    grGdszView.setOnClickListener(null);
    grGdszView = null;
    rlDomesticView.setOnClickListener(null);
    rlDomesticView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    rlHuodongView.setOnClickListener(null);
    rlHuodongView = null;
    rlGonggaoMgView.setOnClickListener(null);
    rlGonggaoMgView = null;
    rnDataView.setOnClickListener(null);
    rnDataView = null;
    xinchengyuanView.setOnClickListener(null);
    xinchengyuanView = null;
  }
}
