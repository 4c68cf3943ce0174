/*
 * Connects ChatReportActivity's annotated fields to views found under the given root, and sends
 * clicks on the back row, the save text and the report-type text to its onClick. unbind reverses
 * this once: it nulls the fields, removes the three listeners and drops its own references, and
 * throws if called again.
 */
package com.example.memoryproject.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ChatReportActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind runs and null afterwards; that null is how a second unbind is detected.
     */
    private ChatReportActivity target;

    /**
     * The back row is not a field on the activity, so it is kept here only to remove its listener
     * in unbind.
     */
    private View viewCommonBack;

    private View viewCommonSave;

    private View viewReportType;

    public ChatReportActivity_ViewBinding(final ChatReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
        target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        viewCommonSave = view;
        // Clicks go through DebouncingOnClickListener before reaching onClick, which filters rapid
        // repeat taps such as a double press on send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_report_type, "field 'tv_report_type' and method 'onClick'");
        target.tv_report_type = Utils.castView(view, R.id.tv_report_type, "field 'tv_report_type'", TextView.class);
        viewReportType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.et_cont_desc = Utils.findRequiredViewAsType(source, R.id.et_cont_desc, "field 'et_cont_desc'", EditText.class);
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
        ChatReportActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_common_save = null;
        target.tv_common_title = null;
        target.tv_report_type = null;
        target.recycler = null;
        target.et_cont_desc = null;

        // Listeners are detached so the views no longer hold a reference to the activity through
        // these callbacks.
        viewCommonSave.setOnClickListener(null);
        viewCommonSave = null;
        viewReportType.setOnClickListener(null);
        viewReportType = null;
        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
    }
}
