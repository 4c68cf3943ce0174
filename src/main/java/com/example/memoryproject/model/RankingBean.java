/*
 * Plain holder for one ranking row: id, avatar and nickname strings, and fans, ph_num and type
 * counts as primitive ints, which default to 0 rather than null.
 */
package com.example.memoryproject.model;

public class RankingBean {
    private int id;
    private String avatar;
    private String nickname;
    private int fans;
    private int ph_num;
    private int type;

    public RankingBean(){}

    /**
     * Arguments follow field order; the last three are ints, so a swapped fans, ph_num or type
     * still compiles.
     */
    public RankingBean(int id, String avatar, String nickname, int fans, int ph_num, int type) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.fans = fans;
        this.ph_num = ph_num;
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFans() {
        return fans;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPh_num() {
        return ph_num;
    }

    public int getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPh_num(int ph_num) {
        this.ph_num = ph_num;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists five of the six fields; type is left out, so it never shows in this output.
        return "RankingBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", fans=" + fans +
                ", ph_num=" + ph_num +
                '}';
    }
}
