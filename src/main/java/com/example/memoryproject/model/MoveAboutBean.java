/*
 * Holds one clan activity: title, head count, money and four time strings. The class only gets and
 * sets values.
 */
package com.example.memoryproject.model;

/**
 * One clan activity. The four times are "yyyy-MM-dd HH:mm:ss": start, end, sign-up start, sign-up end.
 */
public class MoveAboutBean {

    private int id;
    private String title;
    private int ren_num;
    /**
     * Money as text, so any calculation needs a parse first.
     */
    private String money;
    /**
     * In the fixed-width format, text order matches time order: "2021-03-05 09:00:00" sorts before
     * "2021-03-05 18:30:00", so compareTo can order these four times without parsing.
     */
    private String create_time;
    private String stop_time;
    private String b_create_time;
    private String b_stop_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRen_num() {
        return ren_num;
    }

    public void setRen_num(int ren_num) {
        this.ren_num = ren_num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public String getB_create_time() {
        return b_create_time;
    }

    public void setB_create_time(String b_create_time) {
        this.b_create_time = b_create_time;
    }

    public String getB_stop_time() {
        return b_stop_time;
    }

    public void setB_stop_time(String b_stop_time) {
        this.b_stop_time = b_stop_time;
    }
}
