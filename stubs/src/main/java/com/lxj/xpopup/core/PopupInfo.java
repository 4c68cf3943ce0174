// Stand-in for XPopup 2.x's com.lxj.xpopup.core.PopupInfo: the options an XPopup.Builder hands to
// the popup it builds.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** The view an attached popup opens next to. */
    public View atView;
    public Boolean isDismissOnTouchOutside = true;
}
