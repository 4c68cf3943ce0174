/*
 * Holds one group's id, name, level code, member count and status code. It implements
 * Serializable, so an instance can be written out with Java serialization, for example passed as a
 * Serializable extra; every field is an int or a String, both of which serialize.
 */
package com.example.memoryproject.model;

import java.io.Serializable;

/**
 * 管理人群
 */

public class GroupBean implements Serializable {
    private int id;
    private String js_name; // 账户名
    /**
     * Java's default 0 is not one of the three listed levels, so an unset bean has no defined
     * level.
     */
    private int deng_ji; // 群状态 1为主群 2为族群 3为群
    private int ren_num; // 人群数量
    /**
     * Also 0 by default, which this comment lists as deleted.
     */
    private int status; // 0删除 1状态

    public GroupBean() {
    }

    /**
     * Four of the five arguments are ints: id, deng_ji, ren_num and status, all swappable without
     * a compile error.
     */
    public GroupBean(int id, String js_name, int deng_ji, int ren_num, int status) {
        this.id = id;
        this.js_name = js_name;
        this.deng_ji = deng_ji;
        this.ren_num = ren_num;
        this.status = status;
    }

    public int getDeng_ji() {
        return deng_ji;
    }

    public int getId() {
        return id;
    }

    public String getJs_name() {
        return js_name;
    }

    public int getRen_num() {
        return ren_num;
    }

    public int getStatus() {
        return status;
    }

    public void setDeng_ji(int deng_ji) {
        this.deng_ji = deng_ji;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJs_name(String js_name) {
        this.js_name = js_name;
    }

    public void setRen_num(int ren_num) {
        this.ren_num = ren_num;
    }

    /**
     * Stores any int; values other than 0 and 1 are kept as given.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Only js_name is quoted; the four ints print as bare numbers.
        return "GroupBean{" +
                "id=" + id +
                ", js_name='" + js_name + '\'' +
                ", deng_ji=" + deng_ji +
                ", ren_num=" + ren_num +
                ", status=" + status +
                '}';
    }
}
