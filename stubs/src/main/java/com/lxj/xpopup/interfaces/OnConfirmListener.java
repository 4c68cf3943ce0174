// Stand-in for XPopup 2.x's com.lxj.xpopup.interfaces.OnConfirmListener: the confirm button of a
// confirm popup was pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
