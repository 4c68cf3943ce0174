/*
 * Connects TqBankCardActivity's annotated fields and click handler to real views. The constructor
 * finds each required view under the root view and assigns it to the target. The add and back
 * views each get a debounced listener that forwards to target.onClick. unbind may run once: it
 * nulls the target's fields and detaches both listeners, and a second call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class TqBankCardActivity_ViewBinding implements Unbinder {
    private TqBankCardActivity target;

    /**
     * Kept so that unbind can detach the listener on the add button.
     */
    private View addBankClickView;
    /**
     * Kept so that unbind can detach the listener on the back button.
     */
    private View backClickView;

    @UiThread
    public TqBankCardActivity_ViewBinding(TqBankCardActivity target)  {
        // With no explicit root, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TqBankCardActivity_ViewBinding(final TqBankCardActivity target, View source)  {
        this.target = target;

        View view;
        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.rv_card_list = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rv_card_list'", RecyclerView.class);
        // A single lookup serves both the addbank field and the click binding. castView then
        // checks that this view is a LinearLayout before assigning it.
        view = Utils.findRequiredView(source, R.id.myban_add, "field 'addbank' and method 'onClick'");
        target.addbank = Utils.castView(view, R.id.myban_add, "field 'addbank'", LinearLayout.class);
        addBankClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view is not stored in any field of the activity and is only wired to onClick.
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()  {
        TqBankCardActivity target = this.target;
        // The target is nulled straight after this check, so any later unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_common_save = null;
        target.tv_common_title = null;
        target.rv_card_list = null;
        target.addbank = null;

        // Removing the listeners drops their references to the activity through the captured
        // target.
        addBankClickView.setOnClickListener(null);
        addBankClickView = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
