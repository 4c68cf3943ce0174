/*
 * Mutable pair of a template's name and thumb, each with a plain getter and setter; thumb stays
 * relative, with no base address added here.
 */
package com.example.memoryproject.model;

/**
 * One album template; thumb is a relative path.
 */
public class PhotoModuleBean {

    private String name;
    private String thumb;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
