/*
 * Holds a clan entry that has no id: avatar, clan name, member count and clan number. All four are
 * given through the single constructor and then read or replaced through getters and setters.
 */
package com.example.memoryproject.home.my.bean;

public class OtherClanBean {

    private String avatar;
    private String clan_name;
    private int user_num;//成员数量
    /**
     * Kept as a String, unlike the int user_num, so its text is stored exactly as given.
     */
    private String clan_num;

    /**
     * The argument order differs from ClanBean's: here user_num comes before clan_num.
     */
    public OtherClanBean(String avatar, String clan_name, int user_num, String clan_num) {
        this.avatar = avatar;
        this.clan_name = clan_name;
        this.user_num = user_num;
        this.clan_num = clan_num;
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

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }
}
