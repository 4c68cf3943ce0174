/*
 * Holds one song row: name, album title, two relative paths and a collected flag. The class only
 * gets and sets values.
 */
package com.example.memoryproject.model;

/**
 * One song: music_avatar (cover) and music_gequ (the song file) are relative paths; collect_status 1 means collected.
 */
public class MusicBean {

    private int id;
    private String music_name;
    private String CD_title;
    private String music_avatar;
    /**
     * A relative path, like music_avatar; it needs a server base before it can be played.
     */
    private String music_gequ;
    /**
     * Only 1 is defined as collected, so test it with == 1 rather than != 0.
     */
    private int collect_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getCD_title() {
        return CD_title;
    }

    public void setCD_title(String CD_title) {
        this.CD_title = CD_title;
    }

    public String getMusic_avatar() {
        return music_avatar;
    }

    public void setMusic_avatar(String music_avatar) {
        this.music_avatar = music_avatar;
    }

    public String getMusic_gequ() {
        return music_gequ;
    }

    public void setMusic_gequ(String music_gequ) {
        this.music_gequ = music_gequ;
    }

    public int getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(int collect_status) {
        this.collect_status = collect_status;
    }
}
