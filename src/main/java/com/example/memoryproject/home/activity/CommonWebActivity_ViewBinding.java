/*
 * Connects CommonWebActivity's WebView and its two header text fields to views under the given
 * root, and sends clicks on the back row to its onClick. unbind undoes this once, clearing the
 * fields and the listener, and throws if it is called a second time.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
    private CommonWebActivity target;

    /**
     * The back row is not an activity field, so it is held here only so unbind can detach its
     * listener.
     */
    private View viewCommonBack;

    public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
        this.target = target;

        View view;
        target.web_view_common = Utils.findRequiredViewAsType(source, R.id.web_view_common, "field 'web_view_common'", WebView.class);
        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        // Throws if the layout has no ll_common_back, because the click method depends on it.
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        viewCommonBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommonWebActivity target = this.target;
        // A repeated unbind fails here, before any field or listener is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_view_common = null;
        target.tv_common_save = null;
        target.tv_common_title = null;

        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
    }
}
