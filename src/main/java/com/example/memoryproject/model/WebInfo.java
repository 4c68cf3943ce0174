package com.example.memoryproject.model;

/**
 * A rich-text page; content is HTML.
 */
public class WebInfo {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
