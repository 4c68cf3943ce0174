/*
 * Holds one clan row as received: counts and codes as ints, and the clan number and entry money as
 * text. The class comment defines the clan_type, ru_status and status codes, but nothing here
 * checks them. toString prints every field for logging.
 */
package com.example.memoryproject.model;

/**
 * One clan row. clan_type 0 is personal and 1 enterprise; ru_status 0 free, 1 closed, 2 paid;
 * status is the caller's standing (0 joined, 1 pending, 2 rejected, 3 may apply); avatar is a relative path.
 */
public class LineageBean {

    private int id;
    private int clan_type;
    private String clan_name;
    /**
     * Kept as text rather than a number, so its exact characters, including any leading zeros, are
     * preserved.
     */
    private String clan_num;
    private int user_num;
    private String avatar;
    /**
     * Entry money as text, read together with ru_status; per the class comment, an amount applies
     * only to paid entry (2).
     */
    private String ru_money;
    private int ru_status;
    /**
     * The caller's own standing in this clan, not the clan's entry rule, which is ru_status.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClan_type() {
        return clan_type;
    }

    public void setClan_type(int clan_type) {
        this.clan_type = clan_type;
    }

    public String getClan_name() {
        return clan_name;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public String getClan_num() {
        return clan_num;
    }

    public void setClan_num(String clan_num) {
        this.clan_num = clan_num;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRu_money() {
        return ru_money;
    }

    public void setRu_money(String ru_money) {
        this.ru_money = ru_money;
    }

    public int getRu_status() {
        return ru_status;
    }

    public void setRu_status(int ru_status) {
        this.ru_status = ru_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints every field, with the text fields quoted, e.g. LineageBean{id=1, clan_type=0,
        // clan_name='a', ...}.
        return "LineageBean{" +
                "id=" + id +
                ", clan_type=" + clan_type +
                ", clan_name='" + clan_name + '\'' +
                ", clan_num='" + clan_num + '\'' +
                ", user_num=" + user_num +
                ", avatar='" + avatar + '\'' +
                ", ru_money='" + ru_money + '\'' +
                ", ru_status=" + ru_status +
                ", status=" + status +
                '}';
    }
}
