/*
 * Holds one followed user together with that user's recent works as FollowMsgBean rows. The class
 * only gets and sets values.
 */
package com.example.memoryproject.model;

import java.util.List;

/**
 * A followed user with the user's recent works.
 */
public class MyFollowBean {

    private int user_id;
    private String nickname;
    private String avatar;
    /**
     * Despite its name, msg is the list of the user's recent works, not message text; it is null
     * until set.
     */
    private List<FollowMsgBean> msg;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<FollowMsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<FollowMsgBean> msg) {
        this.msg = msg;
    }
}
