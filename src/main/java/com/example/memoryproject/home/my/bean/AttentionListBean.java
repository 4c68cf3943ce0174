/*
 * Holds one entry of a followed-users list: numeric id, avatar, nickname and area. All four are
 * set through the constructor and then read or replaced through plain getters and setters.
 */
package com.example.memoryproject.home.my.bean;

public class AttentionListBean {

    private int id;
    private String avatar;
    private String nickname;
    private String area;

    /**
     * All four values must be supplied together, because the class has no no-argument constructor.
     */
    public AttentionListBean(int id, String avatar, String nickname, String area) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
