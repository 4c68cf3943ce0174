/*
 * Looks up the views of PublicImageTextActivity's layout by id, stores them in the activity's
 * fields, and sends clicks from seven views to the activity's single onClick method. The
 * constructor does all the binding, using the root view that was passed in. It keeps its own
 * reference to every click target, so unbind can detach those listeners later. unbind then clears
 * the activity fields and the listeners, and it may be called only once per binding.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PublicImageTextActivity_ViewBinding implements Unbinder {
    private PublicImageTextActivity target;
    /**
     * Each view* field holds a click target only so unbind can remove its listener; views that are
     * bound only as fields need no such reference.
     */
    private View viewBgDui;
    private View viewIvShowOrHide;
    private View viewLlCommonBack;
    private View viewLlSelectBg;
    private View viewTvCommonSave;
    private View viewPublicLine;
    private View viewButtonBg;

    public PublicImageTextActivity_ViewBinding(final PublicImageTextActivity publicImageTextActivity, View view) {
        this.target = publicImageTextActivity;
        // findRequiredViewAsType throws when the id is missing from the inflated layout or the
        // view has another type; the quoted text names the field in that error message.
        publicImageTextActivity.public_rv = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
        publicImageTextActivity.ivBg = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivBg, "field 'ivBg'", ImageView.class);
        publicImageTextActivity.public_edit = (EditText) Utils.findRequiredViewAsType(view, R.id.public_edit, "field 'public_edit'", EditText.class);
        publicImageTextActivity.tvCommonTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field and the listener share the same instance.
        View view1 = Utils.findRequiredView(view, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
        publicImageTextActivity.tvCommonSave = (TextView) Utils.castView(view1, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
        this.viewTvCommonSave = view1;
        // Every listener forwards to the same onClick, so the activity must tell the sources apart
        // by view id; the debouncing listener guards against rapid repeated taps.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publicImageTextActivity.onClick(view2);
            }
        });
        // tvAudioPath is bound as a field only and gets no click handling.
        publicImageTextActivity.tvAudioPath = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_audio_path, "field 'tvAudioPath'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.iv_showORhide, "field 'ivShowORhide' and method 'onClick'");
        publicImageTextActivity.ivShowORhide = (ImageView) Utils.castView(view3, R.id.iv_showORhide, "field 'ivShowORhide'", ImageView.class);
        this.viewIvShowOrHide = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publicImageTextActivity.onClick(view2);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.bg_dui, "field 'bg_dui' and method 'onClick'");
        publicImageTextActivity.bg_dui = (ImageView) Utils.castView(view4, R.id.bg_dui, "field 'bg_dui'", ImageView.class);
        this.viewBgDui = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publicImageTextActivity.onClick(view2);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.button_bg, "field 'button_bg' and method 'onClick'");
        publicImageTextActivity.button_bg = (RelativeLayout) Utils.castView(view5, R.id.button_bg, "field 'button_bg'", RelativeLayout.class);
        this.viewButtonBg = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publicImageTextActivity.onClick(view2);
            }
        });
        (this.viewLlCommonBack = Utils.findRequiredView(view, R.id.ll_common_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // ll_common_back, ll_select_bg and public_line are located only to receive clicks; the
            // activity has no fields for them, so the binding's references are the only ones
            // unbind can use.
            @Override
            public void doClick(View view2) {
                publicImageTextActivity.onClick(view2);
            }
        });
        (this.viewLlSelectBg = Utils.findRequiredView(view, R.id.ll_select_bg, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publicImageTextActivity.onClick(view2);
            }
        });
        (this.viewPublicLine = Utils.findRequiredView(view, R.id.public_line, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publicImageTextActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so a second unbind throws before any field or
        // listener is touched.
        PublicImageTextActivity publicImageTextActivity = this.target;
        if (publicImageTextActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        publicImageTextActivity.public_rv = null;
        publicImageTextActivity.ivBg = null;
        publicImageTextActivity.public_edit = null;
        publicImageTextActivity.tvCommonTitle = null;
        publicImageTextActivity.tvCommonSave = null;
        publicImageTextActivity.tvAudioPath = null;
        publicImageTextActivity.ivShowORhide = null;
        publicImageTextActivity.bg_dui = null;
        publicImageTextActivity.button_bg = null;
        // Each listener is removed before its reference is dropped, so these views stop calling
        // into the activity after unbinding.
        this.viewTvCommonSave.setOnClickListener(null);
        this.viewTvCommonSave = null;
        this.viewIvShowOrHide.setOnClickListener(null);
        this.viewIvShowOrHide = null;
        this.viewBgDui.setOnClickListener(null);
        this.viewBgDui = null;
        this.viewButtonBg.setOnClickListener(null);
        this.viewButtonBg = null;
        this.viewLlCommonBack.setOnClickListener(null);
        this.viewLlCommonBack = null;
        this.viewLlSelectBg.setOnClickListener(null);
        this.viewLlSelectBg = null;
        this.viewPublicLine.setOnClickListener(null);
        this.viewPublicLine = null;
    }
}
