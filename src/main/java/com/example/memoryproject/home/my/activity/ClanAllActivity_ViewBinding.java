/*
 * Binds ClanAllActivity's hall_back and clan_dian fields to views found in a source view, checks
 * their types, and routes clicks on both to the activity's onClick through debouncing listeners.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ClanAllActivity_ViewBinding implements Unbinder {
    private ClanAllActivity target;

    private View hallBackView;
    private View clanDianView;

    /**
     * Uses the activity's decor view as the root, so the layout must already be set.
     */
    public ClanAllActivity_ViewBinding(ClanAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClanAllActivity_ViewBinding(final ClanAllActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is absent; the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.hall_back, "field 'hall_back' and method 'onClick'");
        target.hall_back = Utils.castView(view, R.id.hall_back, "field 'hall_back'", LinearLayout.class);
        hallBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clan_dian, "field 'clan_dian' and method 'onClick'");
        target.clan_dian = Utils.castView(view, R.id.clan_dian, "field 'clan_dian'", ImageView.class);
        clanDianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ClanAllActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hall_back = null;
        target.clan_dian = null;

        // Removing the listeners drops their references to the activity.
        hallBackView.setOnClickListener(null);
        hallBackView = null;
        clanDianView.setOnClickListener(null);
        clanDianView = null;
    }
}
