/*
 * Mutable holder of one sign-up row: the user's id, nickname, yp_num and avatar, each with a plain
 * getter and setter and no checks.
 */
package com.example.memoryproject.model;

/**
 * One user signed up for an activity.
 */
public class SignUpBean {

    private int id;
    private String nickname;
    /**
     * Kept as a String, so it is shown exactly as set, leading zeros included.
     */
    private String yp_num;
    private String avatar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
