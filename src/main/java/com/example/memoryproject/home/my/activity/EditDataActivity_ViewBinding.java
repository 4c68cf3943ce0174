/*
 * Wires an EditDataActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's matching field, and attaches click listeners that all forward to the
 * activity's single onClick, which must tell the source view apart by its id. The clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners later. The
 * binding needs the activity's content view to be set already, and unbind may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class EditDataActivity_ViewBinding implements Unbinder {
  private EditDataActivity target;

  private View dateView;

  private View sexView;

  private View hunyinView;

  private View xiugaiView;

  private View backView;

  private View privacyView;

  private View addOrderView;

  private View jianOrderView;

  private View saveView;

  /**
   * Searches from the window's decor view, so any view in the activity's hierarchy can be found;
   * if setContentView has not run yet, the required lookups below throw.
   */
  public EditDataActivity_ViewBinding(EditDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted text to name the field and
    // method in the message, and castView throws if the view is not a RelativeLayout, so a change
    // to the id or to the view type in the layout fails here at bind time.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", RelativeLayout.class);
    dateView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // re-enabled clicks after the first one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so unbind only has to
    // null their fields.
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
    target.info_description = Utils.findRequiredViewAsType(source, R.id.info_description, "field 'info_description'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etSecondName = Utils.findRequiredViewAsType(source, R.id.et_second_name, "field 'etSecondName'", EditText.class);
    target.etZibei = Utils.findRequiredViewAsType(source, R.id.et_zibei, "field 'etZibei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", RelativeLayout.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSex1 = Utils.findRequiredViewAsType(source, R.id.tv_sex1, "field 'tvSex1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hunyin, "field 'tvHunyin' and method 'onClick'");
    target.tvHunyin = Utils.castView(view, R.id.tv_hunyin, "field 'tvHunyin'", RelativeLayout.class);
    hunyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHunyin1 = Utils.findRequiredViewAsType(source, R.id.tv_hunyin1, "field 'tvHunyin1'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etJiguan = Utils.findRequiredViewAsType(source, R.id.et_jiguan, "field 'etJiguan'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bianji_xiugai, "field 'xiugai' and method 'onClick'");
    target.xiugai = Utils.castView(view, R.id.bianji_xiugai, "field 'xiugai'", TextView.class);
    xiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five views only trigger onClick and have no field on the activity, so this object
    // holds the only reference that unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.ll_back_wrap, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_order, "method 'onClick'");
    addOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian_order, "method 'onClick'");
    jianOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every bound field on the activity and removes each listener, so the views stop
   * referencing the activity through the anonymous listeners that capture target.
   */
  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.date1 = null;
    target.info_description = null;
    target.etFirstName = null;
    target.etSecondName = null;
    target.etZibei = null;
    target.tvSex = null;
    target.tvSex1 = null;
    target.tvHunyin = null;
    target.tvHunyin1 = null;
    target.etPhone = null;
    target.etJiguan = null;
    target.etAddress = null;
    target.tvOrder = null;
    target.xiugai = null;

    dateView.setOnClickListener(null);
    dateView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    hunyinView.setOnClickListener(null);
    hunyinView = null;
    xiugaiView.setOnClickListener(null);
    xiugaiView = null;
    backView.setOnClickListener(null);
    backView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    addOrderView.setOnClickListener(null);
    addOrderView = null;
    jianOrderView.setOnClickListener(null);
    jianOrderView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
