package com.example.memoryproject.home.my.bean;

/**
 * One cell of the clan page strip: a name and its icon.
 */
public class GirdViewBean {

    private String name;
    private int iconRes;

    public GirdViewBean(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
