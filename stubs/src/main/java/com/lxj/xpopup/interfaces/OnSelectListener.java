// Stand-in for XPopup 2.x's com.lxj.xpopup.interfaces.OnSelectListener: told which row of a list
// popup was chosen.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
