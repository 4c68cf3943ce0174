/*
 * Fills ActivityManagement's nine view fields from its layout and routes clicks on the back area
 * and the save text to its onClick, then reverses all of this in unbind. A view that is both a
 * field and a click target is found once with findRequiredView, cast to the field's type, and kept
 * here so its listener can be cleared later. unbind nulls target on its first call, so a second
 * call throws.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ActivityManagement_ViewBinding implements Unbinder {
    private ActivityManagement target;
    /**
     * Both click views are held here only so unbind can remove their listeners.
     */
    private View llCommonBackView;
    private View tvCommonSaveView;

    public ActivityManagement_ViewBinding(ActivityManagement activityManagement) {
        // The decor view is the root searched for every id below.
        this(activityManagement, activityManagement.getWindow().getDecorView());
    }

    public ActivityManagement_ViewBinding(final ActivityManagement target, View source) {
        this.target = target;

        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        // The description names both the field and the method, so the error for a missing view
        // lists everything that depends on it.
        View view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
        // castView checks the type; a view with this id that is not a LinearLayout fails here.
        target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
        this.llCommonBackView = view;
        // Both click views get the same kind of debounced listener, and onClick's switch tells
        // them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onClick(view2);
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
        target.tvCommonSave = Utils.castView(view2, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
        this.tvCommonSaveView = view2;
        // Tapping the save text reaches onClick, which starts PublishActivity.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onClick(view3);
            }
        });
        target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);

        target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.spFresh = Utils.findRequiredViewAsType(source, R.id.sp_fresh, "field 'spFresh'", SwipeRefreshLayout.class);
        target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hideorshow, "field 'tvHide'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityManagement activityManagement = this.target;
        if (activityManagement == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind hits the exception above.
        this.target = null;
        activityManagement.ivCommonBack = null;
        activityManagement.llCommonBack = null;
        activityManagement.tvCommonTitle = null;
        activityManagement.tvCommonSave = null;
        activityManagement.ivSelectGroup = null;
        activityManagement.rlCommon = null;
        activityManagement.rvList = null;
        activityManagement.spFresh = null;
        activityManagement.tvHide = null;
        // Detaching the listeners stops the views from reaching the activity through the anonymous
        // listeners.
        this.llCommonBackView.setOnClickListener(null);
        this.llCommonBackView = null;
        this.tvCommonSaveView.setOnClickListener(null);
        this.tvCommonSaveView = null;
    }
}
