/*
 * Connects SumUpActivity's annotated view fields and its back-button handler to real views. The
 * constructor looks up each required view by id under a root view, which defaults to the window's
 * decor view, and assigns it to the target. It also registers a debounced click listener that
 * forwards to target.onClick. unbind reverses this once, nulling the fields and removing the
 * listener, and a second call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SumUpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private SumUpActivity target;

    /**
     * Kept only so that unbind can detach the click listener it set.
     */
    private View backClickView;

    @UiThread
    public SumUpActivity_ViewBinding(SumUpActivity target)  {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SumUpActivity_ViewBinding(final SumUpActivity target, View source)  {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has the
        // wrong type. The quoted text names the field in that error.
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        target.hf_rs = Utils.findRequiredViewAsType(source, R.id.hf_rs, "field 'hf_rs'", TextView.class);
        target.hf_money = Utils.findRequiredViewAsType(source, R.id.hf_money, "field 'hf_money'", TextView.class);
        target.hf_allmoney = Utils.findRequiredViewAsType(source, R.id.hf_allmoney, "field 'hf_allmoney'", TextView.class);
        target.hf_ptmoney = Utils.findRequiredViewAsType(source, R.id.hf_ptmoney, "field 'hf_ptmoney'", TextView.class);
        target.hf_zkxmoney = Utils.findRequiredViewAsType(source, R.id.hf_zkxmoney, "field 'hf_zkxmoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        backClickView = view;
        // A debouncing listener ignores repeated taps that arrive before the previous click has
        // been handled, so finish is not triggered several times.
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
        SumUpActivity target = this.target;
        // Guards against a double unbind. The target is read and nulled first so every later call
        // hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_common_title = null;
        target.tv_common_save = null;
        target.hf_rs = null;
        target.hf_money = null;
        target.hf_allmoney = null;
        target.hf_ptmoney = null;
        target.hf_zkxmoney = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
