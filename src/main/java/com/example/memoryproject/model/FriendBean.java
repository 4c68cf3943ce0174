/*
 * Realm model for one contact in the friend circle: id, avatar, nickname and a relationship code.
 * Extending RealmObject lets Realm store every field except create_time, which carries @Ignore and
 * so exists only in memory for sorting. Realm builds instances through the public no-argument
 * constructor, so that constructor has to stay.
 */
package com.example.memoryproject.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * 关注、粉丝 朋友圈 消息
 */

public class FriendBean extends RealmObject {
    /**
     * Boxed Integer, so it may be null; it carries no primary-key annotation here.
     */
    private Integer id; // 朋友圈用户id
    private String avatar; // 朋友圈用户头像
    private String nickname; // 朋友圈用户签名
    /**
     * The default 0 after the no-argument constructor is not one of the listed codes.
     */
    private int jobType; // 朋友圈关系标记 2交换或交友（朋友），1为关注，3为粉丝，4赠送往来，5交易往来，6债务往来，7赠予关系，8交易关系,9两性情感,10匿名用户
    @Ignore
    private String create_time; // 需要排序的时间参数，不存入数据库

    public FriendBean() {
    }

    /**
     * Setting create_time through this constructor affects only this in-memory object and is lost
     * on a store and reload.
     */
    public FriendBean(Integer id, String avatar, String nickname, int jobType, String create_time) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.jobType = jobType;
        this.create_time = create_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public Integer getId() {
        return id;
    }

    public int getJobType() {
        return jobType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // id prints as null when unset because it is a boxed Integer.
        return "FriendBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", jobType=" + jobType +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
