/*
 * Carries one clan entry for display: avatar, clan name, clan number as text, member count and
 * numeric id. All five are supplied together through the single constructor and then exposed
 * through getters and setters.
 */
package com.example.memoryproject.home.my.bean;

public class ClanBean {

    private String avatar;
    private String clan_name;
    /**
     * clan_num is a String kept apart from the int id, so any leading zeros or letters in it are
     * preserved.
     */
    private String clan_num;
    private int user_num;//成员数量
    private int id;

    /**
     * The argument order puts user_num before id; both are int, so swapping them still compiles.
     */
    public ClanBean(String avatar, String clan_name, String clan_num, int user_num,int id) {
        this.avatar = avatar;
        this.clan_name = clan_name;
        this.clan_num = clan_num;
        this.user_num = user_num;
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getClan_name() {
        return clan_name;
    }

    public String getClan_num() {
        return clan_num;
    }

    public int getId() {
        return id;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public void setClan_num(String clan_num) {
        this.clan_num = clan_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    }
