// Stand-in for XPopup 2.x's com.lxj.xpopup.interfaces.OnCancelListener: the cancel button of a
// confirm popup was pressed.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
