/*
 * Holds the money summary of a clan activity: one head count and four amounts, each amount kept as
 * text. The class only gets and sets values.
 */
package com.example.memoryproject.model;

/**
 * Money summary of a clan activity.
 */
public class MembershipFeeBean {

    private String zong_money;
    /**
     * The only count is an int; every money value is text and needs parsing before any sum.
     */
    private int ren_num;
    private String ren_money;
    private String pt_money;
    private String kx_money;

    public String getZong_money() {
        return zong_money;
    }

    public void setZong_money(String zong_money) {
        this.zong_money = zong_money;
    }

    public int getRen_num() {
        return ren_num;
    }

    public void setRen_num(int ren_num) {
        this.ren_num = ren_num;
    }

    public String getRen_money() {
        return ren_money;
    }

    public void setRen_money(String ren_money) {
        this.ren_money = ren_money;
    }

    public String getPt_money() {
        return pt_money;
    }

    public void setPt_money(String pt_money) {
        this.pt_money = pt_money;
    }

    public String getKx_money() {
        return kx_money;
    }

    public void setKx_money(String kx_money) {
        this.kx_money = kx_money;
    }
}
