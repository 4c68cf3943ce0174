package com.example.memoryproject.model;

/**
 * The user info the chat socket sends when it opens.
 */
public class UserInfoBean {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
