/*
 * Holds a clan summary of name, type and id. It is built either whole through the constructor or
 * empty and then filled by setters, and toString prints all three fields.
 */
package com.example.memoryproject.home.my.bean;

public class MyClanListBean {
    private String clan_name;
    /**
     * Stays 0 when the empty constructor is used and setClan_type is never called.
     */
    private int clan_type;
    private int id;

    public MyClanListBean(String clan_name, int clan_type, int id) {
        this.clan_name = clan_name;
        this.clan_type = clan_type;
        this.id = id;
    }

    /**
     * Leaves clan_name null and both ints 0.
     */
    public MyClanListBean() {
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

    @Override
    public String toString() {
        return "MyClanListBean{" +
                "clan_name='" + clan_name + '\'' +
                ", clan_type=" + clan_type +
                ", id=" + id +
                '}';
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

}
