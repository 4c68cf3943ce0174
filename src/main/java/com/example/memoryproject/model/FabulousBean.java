/*
 * Holds one like record: the liked item's id, a like count, a kind code, a background image and a
 * time. Getters and setters pass values through unchanged, and nothing here counts, increments or
 * checks the values.
 */
package com.example.memoryproject.model;

/**
 * 点赞数据
 */

public class FabulousBean {
    private int id; // 点赞帖子的id
    /**
     * A plain int; nothing in this class increments it or keeps it non-negative.
     */
    private int zan; // 点赞次数
    /**
     * Java's default 0 applies when never set, which is not one of the four listed codes.
     */
    private int p_type; // 点赞标记 1评论 2贴子 3朋友圈 4点评
    private String bj_img; // 背景图
    private String create_time; // 点赞时间

    public FabulousBean() {
    }

    /**
     * Three ints come first; swapping zan and p_type compiles and goes unnoticed.
     */
    public FabulousBean(int id, int zan, int p_type, String bj_img, String create_time) {
        this.id = id;
        this.zan = zan;
        this.p_type = p_type;
        this.bj_img = bj_img;
        this.create_time = create_time;
    }

    public String getBj_img() {
        return bj_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getP_type() {
        return p_type;
    }

    public int getZan() {
        return zan;
    }

    public void setBj_img(String bj_img) {
        this.bj_img = bj_img;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setP_type(int p_type) {
        this.p_type = p_type;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    @Override
    public String toString() {
        // Ints print bare and the two Strings quoted, e.g. zan=3, bj_img='b.png'.
        return "FabulousBean{" +
                "id=" + id +
                ", zan=" + zan +
                ", p_type=" + p_type +
                ", bj_img='" + bj_img + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
