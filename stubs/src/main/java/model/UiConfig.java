// Stand-in for UpdateAppUtils' (teprinciple, 2.x) model.UiConfig (not served): the look of the
// update dialog.
package model;

public class UiConfig {

    /** Kept only: the one built-in layout is drawn for every type. */
    private String uiType = "SIMPLE";
    private Integer updateBtnBgColor;
    private Integer updateLogoImgRes;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public Integer getUpdateBtnBgColor() {
        return updateBtnBgColor;
    }

    public void setUpdateBtnBgColor(Integer updateBtnBgColor) {
        this.updateBtnBgColor = updateBtnBgColor;
    }

    public Integer getUpdateLogoImgRes() {
        return updateLogoImgRes;
    }

    public void setUpdateLogoImgRes(Integer updateLogoImgRes) {
        this.updateLogoImgRes = updateLogoImgRes;
    }
}
