/*
 * Holds one notice row, its content and creation time, both kept as text with no parsing or
 * checks.
 */
package com.example.memoryproject.home.my.bean;

/**
 * One notice row.
 */
public class NoticeListBean {

    private String content;
    private String create_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
