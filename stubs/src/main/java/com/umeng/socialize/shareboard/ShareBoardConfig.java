// Stand-in for Umeng's com.umeng.socialize.shareboard.ShareBoardConfig (not served): where the
// share board opens, its title, the shape behind each platform and whether it has a cancel button.
// ShareAction reads it through the getters when it opens the board.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_CIRCULAR = 1;

    /** Other positions open the board in the middle of the screen. */
    private int shareboardPosition = SHAREBOARD_POSITION_BOTTOM;
    /** Other shapes are plain rectangles. */
    private int menuItemBackgroundShape;
    private String titleText;
    private boolean cancelButtonVisible = true;

    public void setShareboardPostion(int position) {
        this.shareboardPosition = position;
    }

    public void setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
    }

    public int getShareboardPosition() {
        return shareboardPosition;
    }

    public int getMenuItemBackgroundShape() {
        return menuItemBackgroundShape;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }
}
