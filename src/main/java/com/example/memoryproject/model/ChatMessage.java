/*
 * Describes one chat message and, by implementing MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, tells a multi-type list adapter which row layout to use
 * through getItemType. The constants SEIF and OTHER are the two type values defined here. Two
 * constructors fill different subsets of fields, so which fields are null depends on the
 * constructor used, and create_time and send_nickname can only be set through setters.
 */
package com.example.memoryproject.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 聊天消息数据
 */

public class ChatMessage implements MultiItemEntity {
    private int id; // 聊天的id
    /**
     * Boxed Integer, so it can be null; the four-argument constructor leaves it null, and unboxing
     * it into an int would throw NullPointerException.
     */
    private Integer receive_id; // 接收者id
    /**
     * Also a boxed Integer and nullable; it is null after the no-argument constructor.
     */
    private Integer send_id; // 发送者id
    private String content; // 聊天内容
    private String send_avatar; // 发送者头像地址
    private String receive_avatar; // 接受者头像地址
    private String create_time; // 创建时间
    private String send_nickname; // 名字
    /**
     * Starts at 0 after the no-argument constructor, which matches neither SEIF nor OTHER until
     * setItemType is called.
     */
    private int itemType;

    /**
     * Type values a caller can pass as itemType; other ints are accepted too, since nothing checks
     * them.
     */
    public static final int SEIF = 1;
    public static final int OTHER = 2;

    public ChatMessage() {
    }

    /**
     * Sets every field except create_time and send_nickname, which stay null until their setters
     * run.
     */
    public ChatMessage(int id, Integer receive_id, Integer send_id, String content, String send_avatar, String receive_avatar, int itemType) {
        this.id = id;
        this.receive_id = receive_id;
        this.send_id = send_id;
        this.content = content;
        this.send_avatar = send_avatar;
        this.receive_avatar = receive_avatar;
        this.itemType = itemType;
    }

    /**
     * Leaves id at 0 and receive_id, receive_avatar, create_time and send_nickname null.
     */
    public ChatMessage(Integer send_id, String content, String send_avatar, int itemType) {
        this.send_id = send_id;
        this.content = content;
        this.send_avatar = send_avatar;
        this.itemType = itemType;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored itemType unchanged; a multi-item adapter uses it as the key for the row
     * layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getReceive_avatar() {
        return receive_avatar;
    }

    public Integer getReceive_id() {
        return receive_id;
    }

    public String getSend_avatar() {
        return send_avatar;
    }

    public Integer getSend_id() {
        return send_id;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setReceive_avatar(String receive_avatar) {
        this.receive_avatar = receive_avatar;
    }

    public void setReceive_id(Integer receive_id) {
        this.receive_id = receive_id;
    }

    public void setSend_avatar(String send_avatar) {
        this.send_avatar = send_avatar;
    }

    public void setSend_id(Integer send_id) {
        this.send_id = send_id;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    @Override
    public String toString() {
        // Integer fields print without quotes, so a missing receive_id shows as receive_id=null.
        return "ChatMessage{" +
                "id=" + id +
                ", receive_id=" + receive_id +
                ", send_id=" + send_id +
                ", content='" + content + '\'' +
                ", send_avatar='" + send_avatar + '\'' +
                ", receive_avatar='" + receive_avatar + '\'' +
                ", create_time='" + create_time + '\'' +
                ", send_nickname='" + send_nickname + '\'' +
                ", itemType=" + itemType +
                '}';
    }
}
