/*
 * Represents one dynamic post: author avatar and nickname, creation time, text and a list of image
 * paths. It implements Serializable, so an instance can be written through Java serialization, and
 * both its String fields and its ArrayList field are serializable too.
 */
package com.example.memoryproject.home.my.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Dynamic_listBean implements Serializable {
    private String avatar;
    private String nickname;
    private String create_time;
    private String content;
    /**
     * Declared as ArrayList rather than List, which keeps the field's declared type Serializable.
     */
    private ArrayList<String> img;

    /**
     * The list passed as imgs is stored by reference, so later changes the caller makes to it show
     * up in this bean.
     */
    public Dynamic_listBean(String avatar, String nickname, String create_time, String content, ArrayList<String> imgs) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.create_time = create_time;
        this.content = content;
        this.img = imgs;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes images changes this bean.
     */
    public ArrayList<String> getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setImg(ArrayList<String> img) {
        this.img = img;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // Prints avatar, nickname, create_time and content, with create_time written without
        // quotes.
        return "Dynamic_listBean{" +
                "avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", create_time=" + create_time +
                ", content='" + content + '\'';
    }
}
