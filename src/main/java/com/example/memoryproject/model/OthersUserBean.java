/*
 * Mutable holder of another user's public profile: seven fields, each with a plain getter and
 * setter and no checks, so any field is null or zero until set; toString prints them all.
 */
package com.example.memoryproject.model;

/**
 * Another user's profile; gz 1 means the caller follows this user, bj_img is a relative path.
 */
public class OthersUserBean {

    private int id;
    private String avatar;
    private String nickname;
    private String content;
    private String ji_guan;
    /**
     * Kept relative, exactly as set; nothing here adds a base address before it is used as an
     * image.
     */
    private String bj_img;
    /**
     * An int, not a boolean, so values other than 0 and 1 are stored and returned unchanged.
     */
    private int gz;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJi_guan() {
        return ji_guan;
    }

    public void setJi_guan(String ji_guan) {
        this.ji_guan = ji_guan;
    }

    public String getBj_img() {
        return bj_img;
    }

    public void setBj_img(String bj_img) {
        this.bj_img = bj_img;
    }

    public int getGz() {
        return gz;
    }

    public void setGz(int gz) {
        this.gz = gz;
    }

    @Override
    public String toString() {
        // Builds one line naming every field, string fields in single quotes; a null string prints
        // as null rather than failing.
        return "OthersUserBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", content='" + content + '\'' +
                ", ji_guan='" + ji_guan + '\'' +
                ", bj_img='" + bj_img + '\'' +
                ", gz=" + gz +
                '}';
    }
}
