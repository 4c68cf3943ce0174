/*
 * Starts a third-party login with UMShareAPI.getPlatformInfo for the chosen platform and returns
 * at once. The outcome arrives through the listener callbacks. On success the returned map becomes
 * a ResultSet posted on the default EventBus, so the login result reaches subscribers rather than
 * the caller. Errors and cancels only show a short toast and post nothing, so subscribers hear
 * only about successes.
 */
package com.example.memoryproject.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.model.ResultSet;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import com.orhanobut.logger.Logger;

public class ShareAuthHelper {

    /**
     * Gives no return value or completion signal, so callers must subscribe to ResultSet on
     * EventBus to get the user data.
     */
    public static void authorize(Activity context,SHARE_MEDIA share){
        UMShareAPI.get(context).getPlatformInfo(
                context,
                share, new UMAuthListener() {
                    /**
                     * @desc 授权开始的回调
                     * @param platform 平台名称
                     */
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Logger.d("onStart授权开始: ");
                    }

                    /**
                     * @desc 授权成功的回调
                     * @param platform 平台名称
                     * @param action 行为序号
                     * @param data 用户资料返回
                     */
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                        // Any key missing from the map yields null, and that null goes straight
                        // into the posted ResultSet.
                        String uid = data.get("uid");
                        String openId = data.get("openid");
                        String unionid = data.get("unionid");
                        String accessToken = data.get("access_token");
                        String refreshToken = data.get("refresh_token");
                        String expiration = data.get("expires_in");
                        String name = data.get("name");
                        String gender = data.get("gender");
                        String iconurl = data.get("iconurl");
                        // Logs the whole returned map as one string through Logger.
                        Logger.d(data.toString());
                        // Arguments follow the ResultSet constructor order: openid, access_token,
                        // expires_in, unionid, name, iconurl, uid. Subscribers run on whatever
                        // thread their ThreadMode chooses relative to this callback.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultSet(openId,accessToken,expiration,unionid,name,iconurl,uid));
                    }

                    /**
                     * @desc 授权失败的回调
                     * @param platform 平台名称
                     * @param action 行为序号
                     * @param t 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        // Logs the exception's class and message; the stack trace is not logged.
                        Logger.d(t.toString());
                        ToastUtils.showShort("授权失败");
                    }

                    /**
                     * @desc 授权取消的回调
                     * @param platform 平台名称
                     * @param action 行为序号
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        ToastUtils.showShort("授权取消");
                    }
                }
        );
    }
}
