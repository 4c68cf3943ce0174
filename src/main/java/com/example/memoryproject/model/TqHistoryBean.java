/*
 * Holder for one history record: an id plus money and create_time, both kept as unparsed strings.
 */
package com.example.memoryproject.model;

public class TqHistoryBean {
    private int id;
    private String money;
    /**
     * Held as text exactly as given; no date parsing or formatting happens here.
     */
    private String create_time;

    public TqHistoryBean() {
    }

    public TqHistoryBean(int id, String money, String create_time) {
        this.id = id;
        this.money = money;
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return "TqHistoryBean{" +
                "id=" + id +
                ", money='" + money + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
