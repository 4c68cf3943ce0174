// Stand-in for NetEase Yidun's one-tap login SDK entry point, com.netease.nis.quicklogin.QuickLogin
// (not served). It behaves like a phone on which the carrier gives no one-tap number: prefetching
// the number and asking for the one-tap token both fail through the listener, on the main thread,
// so the one-tap page is never opened.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public class QuickLogin {

    private static final String NO_NUMBER = "no carrier one-tap number on this device";

    private static QuickLogin instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifyUiConfig unifyUiConfig;

    private QuickLogin() {
    }

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    /** The look of the one-tap page, used once a number is available (never, here). */
    public void setUnifyUiConfig(UnifyUiConfig unifyUiConfig) {
        this.unifyUiConfig = unifyUiConfig;
    }

    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        final String token = UUID.randomUUID().toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetMobileNumberError(token, NO_NUMBER);
            }
        });
    }

    public void onePass(final QuickLoginTokenListener listener) {
        final String token = UUID.randomUUID().toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenError(token, NO_NUMBER);
            }
        });
    }

    /** Closes the one-tap page; it is never open here, so there is nothing to close. */
    public void quitActivity() {
    }
}
