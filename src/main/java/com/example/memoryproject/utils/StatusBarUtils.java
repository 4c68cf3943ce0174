/*
 * Reads the status bar height and styles the status bar through one private routine. That routine
 * either colours the bar or makes both system bars transparent with the layout drawn beneath them.
 * Both public transparent variants pass a null colour, and the routine never reads its dark-font
 * flag, so the two variants produce the same result.
 */
package com.example.memoryproject.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * 获得状态栏高度
     */
    public static int getStatusBarHeight(Activity context) {

        // getIdentifier returns 0 when the platform dimen is not found, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 设置状态栏全透明
     *
     * @param activity 需要设置的activity
     */
    public static void setStatusBarTransparent(Activity activity) {
        //这里是全透明
        applyStatusBar(activity, null, false);
    }

    /**
     * 设置状态栏全透明
     *
     * @param activity 需要设置的activity
     */
    public static void setStatusBarTransparentDark(Activity activity) {
        //这里是全透明
        applyStatusBar(activity, null, true);
    }
    /**
     * 更改状态栏颜色，object 为空时设置为全透明
     *
     * @param activity 需要设置的activity
     * @param object   颜色字符串或颜色值
     * @param isStatusBarFontDark 未使用
     */
    private static void applyStatusBar(Activity activity, Object object, boolean isStatusBarFontDark) {
        Window window = activity.getWindow();
        if (object != null) {
            // The translucent flag is cleared and the draws-bar-background flag is added so that
            // setStatusBarColor takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color = 0;
            // A String is parsed as a colour, for example "#393a3e". For any type other than
            // String or Integer, the method returns after the flags have already been changed but
            // before any colour is set.
            if (object instanceof String) { //字符串
                color = Color.parseColor((String) object);
            } else if (object instanceof Integer) { //颜色值
                color = (int) object;
            } else {
                return;
            }
            window.setStatusBarColor(color);
        } else {
            // 布局延伸到状态栏下方，状态栏使用深色字体
            int flags= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // The content is laid out under the status bar with stable insets. The
            // light-status-bar flag switches the bar's icons and text to dark.
            window.getDecorView().setSystemUiVisibility(flags);
            // 0 is fully transparent; the navigation bar is cleared the same way.
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
        }
    }

    /**
     * Same as setStatusBarTransparent.
     */
    public static void setStatusBar(Activity activity) {
        // Delegates to the transparent variant without adding anything.
        setStatusBarTransparent(activity);
    }
}
