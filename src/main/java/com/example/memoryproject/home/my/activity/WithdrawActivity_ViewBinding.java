/*
 * Fills WithdrawActivity's annotated view fields from a root view and sends clicks on the card row
 * and the back button to its onClick. The one-argument constructor uses the window's decor view as
 * that root. Each lookup fails, quoting the field or method name, if the id is missing or the view
 * has the wrong type. unbind clears the fields and listeners and works only once; the activity
 * calls it from onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View withdrawRl1View;
    private View llCommonBackView;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // The card row is both a bound field and a click source, so it is looked up once and used
        // for both.
        view = Utils.findRequiredView(source, R.id.withdraw_rl1, "field 'mWithdrawRl1' and method 'onClick'");
        target.mWithdrawRl1 = Utils.castView(view, R.id.withdraw_rl1, "field 'mWithdrawRl1'", RelativeLayout.class);
        withdrawRl1View = view;
        // The debouncing listener ignores a click that arrives before the previous click's reset
        // has run, so a double tap does not open the card list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.xuanzebank = Utils.findRequiredViewAsType(source, R.id.withdraw_text, "field 'xuanzebank'", TextView.class);
        target.tixian = Utils.findRequiredViewAsType(source, R.id.withdraw_tx, "field 'tixian'", Button.class);
        target.alltixian = Utils.findRequiredViewAsType(source, R.id.tixian_all, "field 'alltixian'", TextView.class);
        target.tixianed = Utils.findRequiredViewAsType(source, R.id.tixianed, "field 'tixianed'", EditText.class);
        target.mymoney = Utils.findRequiredViewAsType(source, R.id.tixian_mymoney, "field 'mymoney'", TextView.class);
        target.kemoney = Utils.findRequiredViewAsType(source, R.id.ktxmoney, "field 'kemoney'", TextView.class);
        // The back button has no field, so only its listener is attached.
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        llCommonBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWithdrawRl1 = null;
        target.tv_common_save = null;
        target.tv_common_title = null;
        target.xuanzebank = null;
        target.tixian = null;
        target.alltixian = null;
        target.tixianed = null;
        target.mymoney = null;
        target.kemoney = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        withdrawRl1View.setOnClickListener(null);
        withdrawRl1View = null;
        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
    }
}
