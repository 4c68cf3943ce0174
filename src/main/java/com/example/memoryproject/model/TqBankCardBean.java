/*
 * Holder for one card entry: an id, an integer yh_type, the yh_num string and a money amount kept
 * as text.
 */
package com.example.memoryproject.model;

public class TqBankCardBean {
    private int id;
    private int yh_type;
    private String yh_num;
    /**
     * Money stays a String, so callers must parse it before doing any arithmetic.
     */
    private String money;

    public TqBankCardBean() {
    }

    /**
     * The three-argument form leaves money null; use the four-argument form when an amount is
     * known.
     */
    public TqBankCardBean(int id, int yh_type, String yh_num) {
        this.id = id;
        this.yh_type = yh_type;
        this.yh_num = yh_num;
    }

    public TqBankCardBean(int id, int yh_type, String yh_num, String money) {
        this.id = id;
        this.yh_type = yh_type;
        this.yh_num = yh_num;
        this.money = money;
    }

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getYh_num() {
        return yh_num;
    }

    public int getYh_type() {
        return yh_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setYh_num(String yh_num) {
        this.yh_num = yh_num;
    }

    public void setYh_type(int yh_type) {
        this.yh_type = yh_type;
    }

    @Override
    public String toString() {
        return "TqBankCardBean{" +
                "id=" + id +
                ", yh_type=" + yh_type +
                ", yh_num='" + yh_num + '\'' +
                ", money='" + money + '\'' +
                '}';
    }
}
