/*
 * Holds one ranking entry of avatar, clan name and user_num, all Strings and all set through the
 * only constructor.
 */
package com.example.memoryproject.home.my.bean;

public class RankingListBean {
    private String avatar;
    private String clan_name;
    /**
     * A String here, unlike the int user_num in ClanBean and OtherClanBean, so any numeric
     * comparison must parse it first: compared as text, "9" comes after "10".
     */
    private String user_num;

    public RankingListBean(String avatar, String clan_name, String user_num) {
        this.avatar = avatar;
        this.clan_name = clan_name;
        this.user_num = user_num;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getClan_name() {
        return clan_name;
    }

    public String getUser_num() {
        return user_num;
    }
}
