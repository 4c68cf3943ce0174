/*
 * Mutable holder of a notice's id, text and creation time, with a plain getter and setter per
 * field and no checks; create_time stays the unparsed string it was set to.
 */
package com.example.memoryproject.model;

/**
 * One clan notice.
 */
public class NoticeBean {

    private int id;
    private String content;
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
