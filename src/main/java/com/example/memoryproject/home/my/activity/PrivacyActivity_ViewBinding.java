/*
 * Connects PrivacyActivity's title, three radio icons and amount field to its fields, and sends
 * taps on the back row, the three option rows and the save text to the activity's onClick, which
 * tells them apart by view id. Lookups run in the constructor and throw if any id is missing or a
 * view has the wrong type. Each clickable view is kept in its own field so unbind can detach its
 * listener. unbind nulls the activity's fields too and throws if called a second time.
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

public class PrivacyActivity_ViewBinding implements Unbinder {

    private PrivacyActivity target;

    /**
     * Searches the decor view, so it needs the content view already set, as
     * PrivacyActivity.onCreate does before binding.
     */
    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {

        this.target = target;

        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.ivSelectOne = Utils.findRequiredViewAsType(source, R.id.iv_select_one, "field 'ivSelectOne'", ImageView.class);
        target.ivSelectTwo = Utils.findRequiredViewAsType(source, R.id.iv_select_two, "field 'ivSelectTwo'", ImageView.class);
        target.ivSelectThree = Utils.findRequiredViewAsType(source, R.id.iv_select_three, "field 'ivSelectThree'", ImageView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);

        View view;

        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        llCommonBackView = view;
        // The debouncing listener collapses near-simultaneous taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_first_wrap, "method 'onClick'");
        rlFirstWrapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_second_wrap, "method 'onClick'");
        rlSecondWrapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_third_wrap, "method 'onClick'");
        rlThirdWrapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The save view is bound only for clicks; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_common_save, "method 'onClick'");
        tvCommonSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    private View llCommonBackView;
    private View rlFirstWrapView;
    private View rlSecondWrapView;
    private View rlThirdWrapView;
    private View tvCommonSaveView;

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets makes a second unbind throw rather than touch
        // released views.
        this.target = null;

        target.tvCommonTitle = null;
        target.ivSelectOne = null;
        target.ivSelectTwo = null;
        target.ivSelectThree = null;
        target.etMoney = null;

        // Detaching the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
        rlFirstWrapView.setOnClickListener(null);
        rlFirstWrapView = null;
        rlSecondWrapView.setOnClickListener(null);
        rlSecondWrapView = null;
        rlThirdWrapView.setOnClickListener(null);
        rlThirdWrapView = null;
        tvCommonSaveView.setOnClickListener(null);
        tvCommonSaveView = null;

    }
}
