/*
 * Holds one bill entry: its id, message text, creation time and money type code. Values are stored
 * and returned as given, with no parsing of the time and no range check on the code.
 */
package com.example.memoryproject.model;

/**
 * 当量数据 bean
 */
public class EquivalenceBean {
    private int id; // 账单当量id
    private String content; // 提示语
    private String create_time; // 创建时间
    /**
     * Java's default gives 0 when never set, which is the code listed first.
     */
    private int money_type; // 0 支出，1 收入，2 待支付 ，3 实现收入

    public EquivalenceBean() {
    }

    /**
     * Order is id, content, create_time, money_type; content and create_time are both Strings and
     * swap without a compile error.
     */
    public EquivalenceBean(int id, String content, String create_time, int money_type) {
        this.id = id;
        this.content = content;
        this.create_time = create_time;
        this.money_type = money_type;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getMoney_type() {
        return money_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores any int, so a value outside the four listed codes is kept unchanged.
     */
    public void setMoney_type(int money_type) {
        this.money_type = money_type;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, with the two Strings quoted.
        return "EquivalenceBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", create_time='" + create_time + '\'' +
                ", money_type=" + money_type +
                '}';
    }
}
