package com.example.memoryproject.model;

/**
 * One help topic: its number, title and the page it opens.
 */
public class MixtedBean {

    private int id;
    private String name;
    private String url;

    public MixtedBean(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
