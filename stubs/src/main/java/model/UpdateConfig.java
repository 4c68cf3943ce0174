// Stand-in for UpdateAppUtils' (teprinciple, 2.x) model.UpdateConfig (not served): how the
// update is offered and downloaded.
package model;

public class UpdateConfig {

    /** The dialog is shown on every update() call here, so this is only kept. */
    private boolean alwaysShow = true;
    private boolean checkWifi;
    private boolean needCheckMd5;
    private int notifyImgRes;

    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public boolean getCheckWifi() {
        return checkWifi;
    }

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public boolean getNeedCheckMd5() {
        return needCheckMd5;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public int getNotifyImgRes() {
        return notifyImgRes;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
