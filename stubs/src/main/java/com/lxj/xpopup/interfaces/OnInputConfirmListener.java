// Stand-in for XPopup 2.x's com.lxj.xpopup.interfaces.OnInputConfirmListener: the confirm button
// of an input popup was pressed; gets the text typed.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
