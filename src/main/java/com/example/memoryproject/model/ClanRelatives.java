/*
 * Holds one record's id, name, avatar, member count, cash amount and type code. It is a plain
 * holder with no calculation or checks; the amount is kept as text and the type code has no values
 * defined in this class.
 */
package com.example.memoryproject.model;

/**
 * 会计信息
 */

public class ClanRelatives {
    private int id;
    private String clan_name;//会计名
    private String avatar;//会计头像
    /**
     * An int count, 0 until set.
     */
    private int user_num;//会计创建人数
    /**
     * Kept as a String, so no rounding happens here; any sum or comparison must parse it first,
     * and a null or non-numeric value is stored as is.
     */
    private String clan_money;//会计现金（实体现金）
    /**
     * A plain int; this class defines no named values for it.
     */
    private int clan_type;

    public ClanRelatives() {
    }

    /**
     * Order is id, clan_name, avatar, user_num, clan_money, clan_type; clan_name and avatar are
     * both Strings and can be swapped without a compile error.
     */
    public ClanRelatives(int id, String clan_name, String avatar, int user_num, String clan_money, int clan_type) {
        this.id = id;
        this.clan_name = clan_name;
        this.avatar = avatar;
        this.user_num = user_num;
        this.clan_money = clan_money;
        this.clan_type = clan_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getClan_money() {
        return clan_money;
    }

    public String getClan_name() {
        return clan_name;
    }

    public int getClan_type() {
        return clan_type;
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

    public void setClan_money(String clan_money) {
        this.clan_money = clan_money;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public void setClan_type(int clan_type) {
        this.clan_type = clan_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    @Override
    public String toString() {
        // clan_money prints quoted because it is a String, e.g. clan_money='12.50'.
        return "ClanRelatives{" +
                "id=" + id +
                ", clan_name='" + clan_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", user_num=" + user_num +
                ", clan_money='" + clan_money + '\'' +
                ", clan_type=" + clan_type +
                '}';
    }
}
