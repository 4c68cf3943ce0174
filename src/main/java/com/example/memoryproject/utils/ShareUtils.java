/*
 * Opens a share board for a web link card built from a URL, title and description. The thumbnail
 * comes from an image URL when one is given, otherwise from a drawable resource id. The board
 * lists five platforms, and each share outcome is reported with a toast posted to the activity's
 * UI thread.
 */
package com.example.memoryproject.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareUtils {
    public static void share(Activity activity, String share_url, String title, String content, String share_thumb, int id) {
        UMWeb web = new UMWeb(share_url);
        web.setTitle(title);
        web.setDescription(content);
        // A null or empty share_thumb falls back to the drawable resource id. Otherwise the string
        // is loaded as an image URL.
        UMImage image=TextUtils.isEmpty(share_thumb)?new UMImage(activity,id):new UMImage(activity,share_thumb);
        web.setThumb(image);

        ShareAction shareAction=new ShareAction(activity);
        // Only these five targets appear on the board, in this order.
        shareAction.withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }
                    @Override
                    public void onResult(final SHARE_MEDIA share_media) {
                        // Every callback hops to the UI thread with runOnUiThread before showing
                        // its toast, whatever thread it arrives on.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The platform's enum name decides whether the toast says saved to
                                // favourites or shared.
                                if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                    Toast.makeText(activity, share_media + " 收藏成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, share_media + " 分享成功", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    @Override
                    public void onError(final SHARE_MEDIA share_media, final Throwable throwable) {
                        // The error message is logged only when a throwable is supplied; the
                        // failure toast is shown either way.
                        if(throwable!=null){
                            Log.d("throw","throw:"+throwable.getMessage());
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, share_media + " 分享失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    @Override
                    public void onCancel(final SHARE_MEDIA share_media) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, share_media + " 分享取消", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
        ShareBoardConfig config = new ShareBoardConfig();
        // The board appears at the bottom with circular icon backgrounds and a title, and without
        // a cancel button.
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM); //设置弹出框位置
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR); // 圆形背景
        config.setTitleText("请选择您要分享到的平台");
        config.setCancelButtonVisibility(false);
        // open shows the board; the share itself starts when the user taps a platform.
        shareAction.open(config);
    }
}
