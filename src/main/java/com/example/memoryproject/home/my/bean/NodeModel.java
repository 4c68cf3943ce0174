/*
 * Holds an int id, a String names, three ints bofan, chakan and zhi_ding, and a String bj_img.
 * Three constructors cover an empty bean, a full bean and one holding only bj_img; setters fill in
 * the rest, and toString prints all six fields.
 */
package com.example.memoryproject.home.my.bean;

public class NodeModel {
    /**
     * Every field keeps its default: null for names and bj_img, and 0 for the four ints.
     */
    public NodeModel() {
    }

    private int id;
    private String names;
    private int bofan;
    private int chakan;
    private int zhi_ding;
    private String bj_img;

    /**
     * The int arguments follow the field order id, bofan, chakan, zhi_ding; since all four are
     * int, swapping two of them still compiles.
     */
    public NodeModel(int id,String names, int bofan, int chakan, int zhi_ding, String bj_img) {
        this.id = id;
        this.names = names;
        this.bofan = bofan;
        this.chakan = chakan;
        this.zhi_ding = zhi_ding;
        this.bj_img = bj_img;
    }

    /**
     * Sets only bj_img, leaving id, bofan, chakan and zhi_ding at 0 and names null.
     */
    public NodeModel(String bj_img) {
        this.bj_img = bj_img;
    }

    public void setBj_img(String bj_img) {
        this.bj_img = bj_img;
    }

    public void setBofan(int bofan) {
        this.bofan = bofan;
    }

    public void setChakan(int chakan) {
        this.chakan = chakan;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setZhi_ding(int zhi_ding) {
        this.zhi_ding = zhi_ding;
    }

    @Override
    public String toString() {
        return "NodeModel{" +
                "id=" + id +
                ", names='" + names + '\'' +
                ", bofan=" + bofan +
                ", chakan=" + chakan +
                ", zhi_ding=" + zhi_ding +
                ", bj_img='" + bj_img + '\'' +
                '}';
    }

    public String getBj_img() {
        return bj_img;
    }

    public int getBofan() {
        return bofan;
    }

    public int getChakan() {
        return chakan;
    }

    public int getId() {
        return id;
    }

    public String getNames() {
        return names;
    }

    public int getZhi_ding() {
        return zhi_ding;
    }
}
