/*
 * Binds PrivacySettingActivity's back icon both as a field and as the source of clicks forwarded
 * to its onClick, and undoes both in unbind.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {

    private PrivacySettingActivity target;

    public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {

        this.target = target;

        View view;

        // One lookup serves both roles: the view is found once, then castView checks that it is an
        // ImageView and throws with the field name if not.
        view = Utils.findRequiredView(source, R.id.privacy_back, "field 'privacy_back' and method 'onClick'");
        target.privacy_back = Utils.castView(view, R.id.privacy_back, "field 'privacy_back'", ImageView.class);
        privacyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    private View privacyBackView;

    @Override
    public void unbind() {
        PrivacySettingActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.privacy_back = null;

        // Removing the listener releases its reference to the activity.
        privacyBackView.setOnClickListener(null);
        privacyBackView = null;

    }
}
