/*
 * Connects PublicAdvertisingActivity to its layout. The constructor finds each annotated view by
 * id in the source view, casts it into the matching activity field, and gives seven clickable
 * views debouncing listeners that forward to the activity's onClick. Each clickable view is also
 * kept in a field here so unbind can later detach its listener. unbind undoes all of this once: it
 * nulls the activity's view fields and this object's references and removes the listeners, and a
 * second call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PublicAdvertisingActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private PublicAdvertisingActivity target;

    /**
     * Clickable views kept only so unbind can clear their listeners; ll_common_back, rl_click_two
     * and rl_click_one have no matching activity field.
     */
    private View tvShowImgView;
    private View tvImgUrlView;
    private View tvShowDaysView;
    private View tvBtnSubView;
    private View llCommonBackView;
    private View rlClickTwoView;
    private View rlClickOneView;

    /**
     * Uses the window's decor view as the search root, so every id must already be in the content
     * view. onCreate calls setContentView before binding.
     */
    public PublicAdvertisingActivity_ViewBinding(PublicAdvertisingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublicAdvertisingActivity_ViewBinding(final PublicAdvertisingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has another type, so a layout mismatch shows up at bind time rather than as a later
        // null.
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
        View view;
        // For a view that is both a field and a click target, it is looked up once, cast into the
        // field, remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_show_img, "field 'tvShowImg' and method 'onClick'");
        target.tvShowImg = Utils.castView(view, R.id.tv_show_img, "field 'tvShowImg'", TextView.class);
        tvShowImgView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap on a button reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.radioGroupButton0 = Utils.findRequiredViewAsType(source, R.id.radioGroupButton0, "field 'radioGroupButton0'", RadioButton.class);
        target.radioGroupButton3 = Utils.findRequiredViewAsType(source, R.id.radioGroupButton3, "field 'radioGroupButton3'", RadioButton.class);
        target.rgBox = Utils.findRequiredViewAsType(source, R.id.rg_box, "field 'rgBox'", RadioGroup.class);
        target.etWebUrl = Utils.findRequiredViewAsType(source, R.id.et_web_url, "field 'etWebUrl'", EditText.class);
        target.tvIsShow = Utils.findRequiredViewAsType(source, R.id.tv_is_show, "field 'tvIsShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_img_url, "field 'tvImgUrl' and method 'onClick'");
        target.tvImgUrl = Utils.castView(view, R.id.tv_img_url, "field 'tvImgUrl'", TextView.class);
        tvImgUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_days, "field 'tvShowDays' and method 'onClick'");
        target.tvShowDays = Utils.castView(view, R.id.tv_show_days, "field 'tvShowDays'", TextView.class);
        tvShowDaysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvComputer = Utils.findRequiredViewAsType(source, R.id.tv_computer, "field 'tvComputer'", TextView.class);
        target.tvIsInvoice = Utils.findRequiredViewAsType(source, R.id.tv_is_invoice, "field 'tvIsInvoice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_sub, "field 'tvBtnSub' and method 'onClick'");
        target.tvBtnSub = Utils.castView(view, R.id.tv_btn_sub, "field 'tvBtnSub'", TextView.class);
        tvBtnSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
        target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.iv_hide_local = Utils.findRequiredViewAsType(source, R.id.iv_hide_local, "field 'iv_hide_local'", ImageView.class);
        // These three ids are bound only for clicks, because the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        llCommonBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_click_two, "method 'onClick'");
        rlClickTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_click_one, "method 'onClick'");
        rlClickOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PublicAdvertisingActivity target = this.target;
        // Fails fast if unbind is called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected, and any later use of them in the
        // activity fails with a NullPointerException.
        target.tvCommonTitle = null;
        target.tvCommonSave = null;
        target.tvShowImg = null;
        target.radioGroupButton0 = null;
        target.radioGroupButton3 = null;
        target.rgBox = null;
        target.etWebUrl = null;
        target.tvIsShow = null;
        target.tvImgUrl = null;
        target.tvShowDays = null;
        target.tvComputer = null;
        target.tvIsInvoice = null;
        target.tvBtnSub = null;
        target.text12 = null;
        target.rlWeb = null;
        target.tvPrice = null;
        target.iv_hide_local = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture target.
        tvShowImgView.setOnClickListener(null);
        tvShowImgView = null;
        tvImgUrlView.setOnClickListener(null);
        tvImgUrlView = null;
        tvShowDaysView.setOnClickListener(null);
        tvShowDaysView = null;
        tvBtnSubView.setOnClickListener(null);
        tvBtnSubView = null;
        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
        rlClickTwoView.setOnClickListener(null);
        rlClickTwoView = null;
        rlClickOneView.setOnClickListener(null);
        rlClickOneView = null;
    }
}
