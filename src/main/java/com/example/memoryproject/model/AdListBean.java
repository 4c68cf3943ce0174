/*
 * Carries one entry of an ad list: id, avatar, title text, numeric type, image and display
 * duration. It is a passive holder whose getters return exactly what the constructor or setters
 * stored, with no defaults beyond Java's 0 and null.
 */
package com.example.memoryproject.model;

/**
 * 广告Bean
 */

public class AdListBean {
    private int id; // 广告id
    private String avatar; // 广告头像
    private String nickname; // 广告昵称或标题
    private int type; // 广告类型
    private String img; // 广告图片
    /**
     * Kept as a String, so any numeric use must parse it first; a null or non-numeric value is
     * stored without complaint.
     */
    private String stop_time; // 展示时长

    /**
     * id and type start at 0 and every String starts null.
     */
    public AdListBean() {
    }

    /**
     * The int type sits between the nickname and img Strings, so argument order matters; the two
     * Strings on either side of it can be swapped without a compile error.
     */
    public AdListBean(int id, String avatar, String nickname, int type, String img, String stop_time) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.type = type;
        this.img = img;
        this.stop_time = stop_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStop_time() {
        return stop_time;
    }

    public int getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Numbers print bare and Strings quoted, e.g. type=2, img='a.png'.
        return "AdListBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", type=" + type +
                ", img='" + img + '\'' +
                ", stop_time='" + stop_time + '\'' +
                '}';
    }
}
