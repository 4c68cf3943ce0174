/*
 * Mutable pair of a message's text and its creation time, the time kept as an unparsed string,
 * each with a plain getter and setter.
 */
package com.example.memoryproject.model;

/**
 * One system message.
 */
public class SystemMessagesBean {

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
