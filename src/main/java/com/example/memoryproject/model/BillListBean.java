/*
 * Pairs an id with one image value and a creation time for list display, with no logic beyond
 * plain get and set.
 */
package com.example.memoryproject.model;

/**
 * 个人中心的 凭证对应图片和日期Bean 除日期外共用
 */

public class BillListBean {
    private int id;
    /**
     * A single String, whatever the plural name suggests; nothing here splits or indexes it.
     */
    private String imgs; // 凭证第一张图
    /**
     * Kept as raw text; no date parsing or formatting happens in this class.
     */
    private String create_time; // 创建时间

    /**
     * id starts at 0, both Strings start null.
     */
    public BillListBean() {
    }

    public BillListBean(int id, String imgs, String create_time) {
        this.id = id;
        this.imgs = imgs;
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    @Override
    public String toString() {
        return "BillListBean{" +
                "id=" + id +
                ", imgs='" + imgs + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
