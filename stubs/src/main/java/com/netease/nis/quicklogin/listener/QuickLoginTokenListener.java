// Stand-in for NetEase Yidun's com.netease.nis.quicklogin.listener.QuickLoginTokenListener (not
// served): the answer to QuickLogin.onePass.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {

    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);
}
