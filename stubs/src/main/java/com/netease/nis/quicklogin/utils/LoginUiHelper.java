// Stand-in for NetEase Yidun's com.netease.nis.quicklogin.utils.LoginUiHelper (not served); only
// its click listener for custom views on the one-tap page is used.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
