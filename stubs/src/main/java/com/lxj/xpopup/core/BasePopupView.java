// Stand-in for XPopup 2.x's com.lxj.xpopup.core.BasePopupView: the root of every popup. The first
// show() inflates getImplLayoutId() into the view and calls onCreate(); each show() puts the view
// into an android.app.Dialog over a dimmed shade, and dismiss() closes that dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into the popup on the first show(); 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The widest the popup may be, in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** The tallest the popup may be, in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Called once, after the layout has been inflated, before the popup first shows. */
    protected void onCreate() {
    }

    /**
     * Where the popup sits on the shade; null places it next to popupInfo.atView, or in the
     * middle when there is none.
     */
    LayoutParams popupLayoutParams() {
        return null;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        final View anchor = popupInfo.atView;
        LayoutParams params = popupLayoutParams();
        final boolean nextToAnchor = params == null && anchor != null;
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        FrameLayout shade = new FrameLayout(getContext()) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                if (nextToAnchor) {
                    placeNextTo(anchor, this);
                }
            }
        };
        shade.setBackgroundColor(0x80000000);
        shade.setOnClickListener(v -> {
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
        // Taps on the popup itself must not reach the shade.
        setClickable(true);
        shade.addView(this, params);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(shade);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Below the anchor, or above it when there is no room below; right-aligned to it when too wide. */
    private void placeNextTo(View anchor, ViewGroup shade) {
        int[] origin = new int[2];
        shade.getLocationOnScreen(origin);
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int x = at[0] - origin[0];
        int y = at[1] - origin[1] + anchor.getHeight();
        if (x + width > shade.getWidth()) {
            x = Math.max(0, x + anchor.getWidth() - width);
        }
        if (y + height > shade.getHeight()) {
            y = Math.max(0, at[1] - origin[1] - height);
        }
        layout(x, y, x + width, y + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(measureSpec), max), mode);
    }
}
