/*
 * Mutable holder of one album's list entry: id, name, cover img and two int flags, each with a
 * plain getter and setter and no checks.
 */
package com.example.memoryproject.model;

/**
 * One album of the user: chakan 1 is visible, zhi_ding 1 pinned, img a relative path.
 */
public class PhotoAlbumBean {

    private int id;
    private String name;
    private String img;
    /**
     * Both flags are ints, so values other than 0 and 1 are stored unchanged; reading them is left
     * to the caller.
     */
    private int chakan;
    private int zhi_ding;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getChakan() {
        return chakan;
    }

    public void setChakan(int chakan) {
        this.chakan = chakan;
    }

    public int getZhi_ding() {
        return zhi_ding;
    }

    public void setZhi_ding(int zhi_ding) {
        this.zhi_ding = zhi_ding;
    }
}
