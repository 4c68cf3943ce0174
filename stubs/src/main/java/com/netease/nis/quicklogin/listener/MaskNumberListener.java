// Stand-in for NetEase Yidun's com.netease.nis.quicklogin.listener.MaskNumberListener (not
// served): called with the masked-number view of the one-tap page when the page shows it.
package com.netease.nis.quicklogin.listener;

import android.widget.TextView;

public interface MaskNumberListener {

    void onGetMaskNumber(TextView view, String maskNumber);
}
