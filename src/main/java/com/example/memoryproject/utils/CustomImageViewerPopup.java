/*
 * XPopup image viewer that swaps in the custom_image_viewer_popup layout; its onCreate adds
 * nothing beyond the base setup.
 */
package com.example.memoryproject.utils;

import android.content.Context;

import com.example.memoryproject.R;
import com.lxj.xpopup.core.ImageViewerPopupView;

public class CustomImageViewerPopup extends ImageViewerPopupView {
    public CustomImageViewerPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_image_viewer_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
