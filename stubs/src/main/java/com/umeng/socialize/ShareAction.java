// Stand-in for Umeng's com.umeng.socialize.ShareAction (not served): opens the share board, a
// dialog listing the platforms of the display list. Sharing means handing over to the chosen
// platform's app; none is installed here, so choosing a platform closes the board and reports
// start and then an error to the app's listener.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * The setters store their argument and return the same object so calls chain. open builds a new
 * dialog on every call from those fields and the config's getters: an optional title, one 64 dp
 * tile per display-list platform, and an optional cancel button, stretched across the bottom only
 * for the bottom position. Tapping a tile dismisses the board before share runs, and share reports
 * nothing when no callback was set.
 */
public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        final Dialog board = new Dialog(activity);
        board.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        root.setPadding(padding, padding, padding, padding);

        if (config.getTitleText() != null) {
            TextView title = new TextView(activity);
            title.setText(config.getTitleText());
            title.setTextColor(Color.DKGRAY);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 0, 0, padding);
            root.addView(title);
        }

        LinearLayout platforms = new LinearLayout(activity);
        platforms.setOrientation(LinearLayout.HORIZONTAL);
        platforms.setGravity(Gravity.CENTER);
        for (final SHARE_MEDIA platform : displayList) {
            TextView item = new TextView(activity);
            item.setText(label(platform));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.setTextColor(Color.BLACK);
            item.setGravity(Gravity.CENTER);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.rgb(0xE8, 0xE8, 0xE8));
            background.setShape(config.getMenuItemBackgroundShape() == ShareBoardConfig.BG_SHAPE_CIRCULAR
                    ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            item.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(64), dp(64));
            params.setMargins(dp(4), 0, dp(4), 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    board.dismiss();
                    share(platform);
                }
            });
            platforms.addView(item, params);
        }
        root.addView(platforms);

        if (config.isCancelButtonVisible()) {
            Button cancel = new Button(activity);
            cancel.setText("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    board.dismiss();
                }
            });
            root.addView(cancel);
        }

        board.setContentView(root);
        board.setCanceledOnTouchOutside(true);
        Window window = board.getWindow();
        if (config.getShareboardPosition() == ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        board.show();
    }

    private void share(SHARE_MEDIA platform) {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new IllegalStateException("The " + platform + " app is not installed"));
    }

    private static String label(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
            default:
                return "QQ";
        }
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
