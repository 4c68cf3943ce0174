package com.example.memoryproject.model;

import com.alibaba.fastjson.JSON;
import com.example.memoryproject.home.my.bean.Dynamic_listBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One clan post. create_time is in unix seconds and img is a JSON array of relative paths, both
 * as text; type_id 1 marks a post the user may delete. Passed between screens as an extra.
 */
public class LifeTrendsBean implements Serializable {

    private int id;
    private int type_id;
    private String avatar;
    private String nickname;
    private String content;
    private String create_time;
    private String img;

    public LifeTrendsBean() {
    }

    /**
     * The same post as the older feed rows hold it; their image list becomes the JSON text here.
     */
    public LifeTrendsBean(Dynamic_listBean bean) {
        this.avatar = bean.getAvatar();
        this.nickname = bean.getNickname();
        this.content = bean.getContent();
        this.create_time = bean.getCreate_time();
        this.img = JSON.toJSONString(bean.getImg() == null ? new ArrayList<String>() : bean.getImg());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
