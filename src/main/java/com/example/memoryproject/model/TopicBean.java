package com.example.memoryproject.model;

/**
 * One topic of the clan page: icon, title and a count shown with it.
 */
public class TopicBean {

    private int icon;
    private String title;
    private int num;

    public TopicBean(int icon, String title, int num) {
        this.icon = icon;
        this.title = title;
        this.num = num;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
