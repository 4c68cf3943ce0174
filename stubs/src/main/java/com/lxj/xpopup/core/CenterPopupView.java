// Stand-in for XPopup 2.x's com.lxj.xpopup.core.CenterPopupView: a popup in the middle of the
// screen, four fifths of its width, on a white rounded card.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        setBackground(card);
    }

    @Override
    LayoutParams popupLayoutParams() {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        return new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
