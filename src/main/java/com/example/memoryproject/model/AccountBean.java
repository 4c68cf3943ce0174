/*
 * Plain data holder for one user's account details and bank card fields, filled either through the
 * nine-argument constructor or field by field through setters. It has no logic: each getter
 * returns its field as stored and each setter overwrites it without checks, so null or empty
 * values pass straight through to whatever reads them.
 */
package com.example.memoryproject.model;

/**
 * 我的账户数据类
 */

public class AccountBean {
    /**
     * Primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int id; // 用户id
    private String avatar; // 头像
    private String clan_name; // 会计名
    private String user_phone; // 用户手机号码
    private String user_email; // 用户邮箱
    private String yh_num;
    private String yh_payee; // 生效的银行卡姓名
    private String yh_name; // 生效的银行卡姓名
    private String yh_img; // 银行卡标识

    /**
     * Leaves id at 0 and every String field null until setters run.
     */
    public AccountBean() {
    }

    /**
     * Arguments follow field order; eight of the nine are Strings, so swapping two of them still
     * compiles and silently stores values in the wrong fields.
     */
    public AccountBean(int id, String avatar, String clan_name, String user_phone, String user_email, String yh_num, String yh_payee, String yh_name, String yh_img) {
        this.id = id;
        this.avatar = avatar;
        this.clan_name = clan_name;
        this.user_phone = user_phone;
        this.user_email = user_email;
        this.yh_num = yh_num;
        this.yh_payee = yh_payee;
        this.yh_name = yh_name;
        this.yh_img = yh_img;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getClan_name() {
        return clan_name;
    }

    public int getId() {
        return id;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getYh_img() {
        return yh_img;
    }

    public String getYh_name() {
        return yh_name;
    }

    public String getYh_num() {
        return yh_num;
    }

    public String getYh_payee() {
        return yh_payee;
    }

    /**
     * Setters assign directly with no validation or trimming; null and empty strings are stored
     * exactly as given.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setYh_img(String yh_img) {
        this.yh_img = yh_img;
    }

    public void setYh_name(String yh_name) {
        this.yh_name = yh_name;
    }

    public void setYh_num(String yh_num) {
        this.yh_num = yh_num;
    }

    public void setYh_payee(String yh_payee) {
        this.yh_payee = yh_payee;
    }

    @Override
    public String toString() {
        // Each String is wrapped in single quotes, so a null avatar prints as avatar='null' and
        // cannot be told apart from the literal text "null".
        return "AccountBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", clan_name='" + clan_name + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", user_email='" + user_email + '\'' +
                ", yh_num='" + yh_num + '\'' +
                ", yh_payee='" + yh_payee + '\'' +
                ", yh_name='" + yh_name + '\'' +
                ", yh_img='" + yh_img + '\'' +
                '}';
    }
}
