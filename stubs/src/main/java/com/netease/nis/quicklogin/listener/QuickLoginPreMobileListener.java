// Stand-in for NetEase Yidun's com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
// (not served): the answer to QuickLogin.prefetchMobileNumber.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {

    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
