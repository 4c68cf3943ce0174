/*
 * Holds one chat room's id, name, total count and online count, all set through the constructor or
 * setters and returned as given.
 */
package com.example.memoryproject.model;

/**
 * 聊天室实体 bean
 */

public class ChatRoomBean {
    private int id;
    private String room_name;//名字
    /**
     * Nothing here ties this to online_num; a room can hold online_num greater than room_num if
     * the caller sets it so.
     */
    private int room_num;//人数
    private int online_num;//在线人数

    public ChatRoomBean() {
    }

    /**
     * Three ints around one String: id, name, then room_num before online_num; swapping the two
     * counts compiles and goes unnoticed.
     */
    public ChatRoomBean(int id, String room_name, int room_num, int online_num) {
        this.id = id;
        this.room_name = room_name;
        this.room_num = room_num;
        this.online_num = online_num;
    }

    public int getId() {
        return id;
    }

    public int getOnline_num() {
        return online_num;
    }

    public String getRoom_name() {
        return room_name;
    }

    public int getRoom_num() {
        return room_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_num(int room_num) {
        this.room_num = room_num;
    }

    @Override
    public String toString() {
        // Only room_name is quoted; the three counts print as bare numbers.
        return "ChatRoomBean{" +
                "id=" + id +
                ", room_name='" + room_name + '\'' +
                ", room_num=" + room_num +
                ", online_num=" + online_num +
                '}';
    }
}
