/*
 * Holds one follow or fan entry: id, avatar, nickname, a text number and a status code. Values are
 * stored and read back as given; the status code is not checked or mapped to anything here.
 */
package com.example.memoryproject.model;

/**
 * 关注或者粉丝的bean
 */

public class FollowBean {
    private int id; // 关注或者粉丝的id
    private String avatar; // 头像
    private String nickname; // 昵称
    private String yp_num; // 元谱
    /**
     * A bean made with the no-argument constructor and never given setFans_type reads 0, the code
     * listed for an approved request.
     */
    private int fans_type; // 用户状态：1未申请0通过申请2待审核 3拉黑

    public FollowBean() {
    }

    /**
     * avatar, nickname and yp_num are three Strings in a row, so mixing up their order compiles.
     */
    public FollowBean(int id, String avatar, String nickname, String yp_num, int fans_type) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.yp_num = yp_num;
        this.fans_type = fans_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFans_type() {
        return fans_type;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getYp_num() {
        return yp_num;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Stores any int; values outside 0 to 3 are kept unchanged.
     */
    public void setFans_type(int fans_type) {
        this.fans_type = fans_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setYp_num(String yp_num) {
        this.yp_num = yp_num;
    }

    @Override
    public String toString() {
        // fans_type prints as a bare number, the three Strings quoted.
        return "FollowBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", yp_num='" + yp_num + '\'' +
                ", fans_type=" + fans_type +
                '}';
    }
}
