/*
 * Connects AccountSecurityActivity's annotated fields and its back-area click to views in its
 * layout, and undoes those links on unbind. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor assigns each field and then sets a debouncing
 * click listener that forwards to onClck. unbind clears the target, nulls the fields and removes
 * the listener, so a second call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    private AccountSecurityActivity target;
    /**
     * Kept only so unbind can detach the listener from the same view it was set on.
     */
    private View llCommonBackView;

    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity accountSecurityActivity) {
        this(accountSecurityActivity, accountSecurityActivity.getWindow().getDecorView());
    }

    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.security_name = Utils.findRequiredViewAsType(source, R.id.security_name, "field 'security_name'", TextView.class);
        target.security_phone = Utils.findRequiredViewAsType(source, R.id.security_phone, "field 'security_phone'", TextView.class);
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClck'");
        this.llCommonBackView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // frame, so a fast double tap reaches onClck once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onClck(view2);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity accountSecurityActivity = this.target;
        // A null target means unbind has already run once.
        if (accountSecurityActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        accountSecurityActivity.security_name = null;
        accountSecurityActivity.security_phone = null;
        accountSecurityActivity.tv_common_title = null;
        accountSecurityActivity.tv_common_save = null;
        this.llCommonBackView.setOnClickListener(null);
        this.llCommonBackView = null;
    }
}
