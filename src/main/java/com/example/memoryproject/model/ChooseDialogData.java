/*
 * Carries one option of a choice dialog: its text, an icon id and an int flag. Fields are public,
 * so they can be read or written directly besides the getters and setters.
 */
package com.example.memoryproject.model;

/**
 * 选择弹窗数据
 */

public class ChooseDialogData {
    public String des; // 显示的文字
    /**
     * An int id, 0 after the no-argument constructor.
     */
    public int iconId; // 显示的图片
    /**
     * An int stored as given; this class assigns no meaning to particular values.
     */
    public int flag; // 对应的标记

    public ChooseDialogData() {
    }

    public ChooseDialogData(String des, int iconId, int flag) {
        this.des = des;
        this.iconId = iconId;
        this.flag = flag;
    }

    public String getDes() {
        return des;
    }

    public int getFlag() {
        return flag;
    }

    public int getIconId() {
        return iconId;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    @Override
    public String toString() {
        // des is quoted, the two ints are not.
        return "ChooseDialogData{" +
                "des='" + des + '\'' +
                ", iconId=" + iconId +
                ", flag=" + flag +
                '}';
    }
}
