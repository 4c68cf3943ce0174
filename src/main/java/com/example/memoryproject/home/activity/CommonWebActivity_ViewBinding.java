package com.example.memoryproject.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.d_2;

import com.example.memoryproject.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
    private CommonWebActivity target;

    private View viewCommonBack;

    public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
        this.target = target;

        View view;
        target.web_view_common = d_2.e(source, R.id.web_view_common, "field 'web_view_common'", WebView.class);
        target.tv_common_save = d_2.e(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        target.tv_common_title = d_2.e(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        view = d_2.d(source, R.id.ll_common_back, "method 'onClick'");
        viewCommonBack = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommonWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_view_common = null;
        target.tv_common_save = null;
        target.tv_common_title = null;

        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
    }
}
