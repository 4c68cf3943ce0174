// Stand-in for XPopup 2.x's com.lxj.xpopup.util.XPopupUtils: the one helper the app calls.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
