/*
 * Mutable holder of the signed-in user's own profile: id, status, nickname, yp_num, ji_guan,
 * follow, zan, avatar and bj_img, each with a plain getter and setter and no checks.
 */
package com.example.memoryproject.model;

/**
 * The user's own profile; status 1 means the profile is complete, bj_img is a relative path.
 */
public class PersonalDataBean {

    private int id;
    /**
     * Any value other than 1 is stored unchanged; nothing here limits the range.
     */
    private int status;
    private String nickname;
    /**
     * A String, not an int, so leading zeros or non-digit characters survive exactly as set.
     */
    private String yp_num;
    private String ji_guan;
    /**
     * follow and zan are plain ints with no bound or check; they read 0 until set.
     */
    private int follow;
    private int zan;
    private String avatar;
    private String bj_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getYp_num() {
        return yp_num;
    }

    public void setYp_num(String yp_num) {
        this.yp_num = yp_num;
    }

    public String getJi_guan() {
        return ji_guan;
    }

    public void setJi_guan(String ji_guan) {
        this.ji_guan = ji_guan;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBj_img() {
        return bj_img;
    }

    public void setBj_img(String bj_img) {
        this.bj_img = bj_img;
    }
}
