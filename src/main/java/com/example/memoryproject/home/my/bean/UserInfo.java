/*
 * Holds one user's profile as fifteen fields. They are filled either through the all-fields
 * constructor or one by one through the setters, and read back through plain getters. No value is
 * checked, converted or derived, and toString prints every field in declaration order.
 */
package com.example.memoryproject.home.my.bean;

@SuppressWarnings("ALL")
public class UserInfo {

    private int id;
    private String uname;
    private String xing;//姓氏
    /**
     * Kept as text, so this class does no date parsing or validation.
     */
    private String shengri;//生日
    private String zi_bei;//自备
    /**
     * sex, jie_hun and name_auth are raw int codes. This class maps none of them to labels and
     * accepts any int.
     */
    private int sex;//性别
    private int jie_hun; //婚姻
    private String ji_guan;//籍贯
    /**
     * Kept as a String, so leading zeros and a leading plus sign survive, which an int field would
     * lose.
     */
    private String phone;//手机号
    private int name_auth;//实名
    private String nhom;
    private String content;
    /**
     * money and content are stored as given text, with no numeric parsing or rounding.
     */
    private String money;
    private int chakan_status;
    private int pai_hang;

    /**
     * Leaves every string null and every int 0, so the getters return those defaults until the
     * setters run.
     */
    public UserInfo() {
    }

    /**
     * The parameters follow declaration order, and several neighbours share a type. Swapping two
     * of them, such as shengri and zi_bei, still compiles but stores the values in the wrong
     * fields.
     */
    public UserInfo(int id, String uname, String xing, String shengri, String zi_bei, int sex, int jie_hun, String ji_guan, String phone, int name_auth, String nhom, String content, String money, int chakan_status, int pai_hang) {
        this.id = id;
        this.uname = uname;
        this.xing = xing;
        this.shengri = shengri;
        this.zi_bei = zi_bei;
        this.sex = sex;
        this.jie_hun = jie_hun;
        this.ji_guan = ji_guan;
        this.phone = phone;
        this.name_auth = name_auth;
        this.nhom = nhom;
        this.content = content;
        this.money = money;
        this.chakan_status = chakan_status;
        this.pai_hang = pai_hang;
    }

    /**
     * Getters and setters appear in alphabetical order rather than field order. Each one returns
     * or stores its field unchanged.
     */
    public int getChakan_status() {
        return chakan_status;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getJi_guan() {
        return ji_guan;
    }

    public int getJie_hun() {
        return jie_hun;
    }

    public String getMoney() {
        return money;
    }

    public int getName_auth() {
        return name_auth;
    }

    public String getNhom() {
        return nhom;
    }

    public int getPai_hang() {
        return pai_hang;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getShengri() {
        return shengri;
    }

    public String getUname() {
        return uname;
    }

    public String getXing() {
        return xing;
    }

    public String getZi_bei() {
        return zi_bei;
    }

    public void setChakan_status(int chakan_status) {
        this.chakan_status = chakan_status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJi_guan(String ji_guan) {
        this.ji_guan = ji_guan;
    }

    public void setJie_hun(int jie_hun) {
        this.jie_hun = jie_hun;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName_auth(int name_auth) {
        this.name_auth = name_auth;
    }

    public void setNhom(String nhom) {
        this.nhom = nhom;
    }

    public void setPai_hang(int pai_hang) {
        this.pai_hang = pai_hang;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShengri(String shengri) {
        this.shengri = shengri;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setXing(String xing) {
        this.xing = xing;
    }

    public void setZi_bei(String zi_bei) {
        this.zi_bei = zi_bei;
    }

    @Override
    public String toString() {
        // Prints all fifteen fields in declaration order, phone included. Strings are quoted, so a
        // null xing appears as xing='null', while ints print bare, as in sex=0.
        return "UserInfo{" +
                "id=" + id +
                ", uname='" + uname + '\'' +
                ", xing='" + xing + '\'' +
                ", shengri='" + shengri + '\'' +
                ", zi_bei='" + zi_bei + '\'' +
                ", sex=" + sex +
                ", jie_hun=" + jie_hun +
                ", ji_guan='" + ji_guan + '\'' +
                ", phone='" + phone + '\'' +
                ", name_auth=" + name_auth +
                ", nhom='" + nhom + '\'' +
                ", content='" + content + '\'' +
                ", money='" + money + '\'' +
                ", chakan_status=" + chakan_status +
                ", pai_hang=" + pai_hang +
                '}';
    }
}
