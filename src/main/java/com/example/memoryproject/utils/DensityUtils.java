/*
 * Converts between dp and px using the display density, and reads the default display's size in
 * pixels. The dp screen sizes are derived by converting those pixel sizes back through px2dp.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3dp at
            // density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5 px.
            return (int) (dpValue * scale + 0.5f);
        }catch (Exception e){
            // If the resources cannot be read, the dp value is returned unchanged, which treats
            // the density as 1.
            return (int) dpValue;
        }
    }


    public static int getScreenHeightDp(Context context) {
        return (int) px2dp(context, getScreenHeightPx(context));
    }
    public static int getScreenWidthDp(Context context) {
        return (int) px2dp(context, getScreenWidthPx(context));
    }



    /**
     * px可转换为与之对应的dp
     */
    public static float px2dp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 is added here, but the result stays a float, so the (int) casts in the callers
        // above round it. For example, 1080 px at density 2.75 gives 392.7 + 0.5 = 393.2, which
        // becomes 393.
        return px / scale + 0.5f;
    }
    /**
     * 屏幕高度
     */
    public static int getScreenHeightPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills the new DisplayMetrics in place, and only one of its fields is read
        // afterwards.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
    /**
     * 屏幕宽度
     */
    public static int getScreenWidthPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
