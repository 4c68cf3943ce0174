/*
 * Pairs a thumb string with an int id; the only constructor requires both, and the setters can
 * change them later.
 */
package com.example.memoryproject.home.my.bean;

public class Notepad_TemplateBean {

    @Override
    public String toString() {
        return "Notepad_TemplateBean{" +
                "thumb='" + thumb + '\'' +
                ", id=" + id +
                '}';
    }

    public String getThumb() {
        return thumb;
    }

    public int getId() {
        return id;
    }

    public Notepad_TemplateBean(String thumb, int id) {
        this.thumb = thumb;
        this.id = id;
    }

    /**
     * Declared after the methods that use them, which Java allows because fields are in scope
     * across the whole class body.
     */
    private String thumb;
    private int id;

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setId(int id) {
        this.id = id;
    }
}
