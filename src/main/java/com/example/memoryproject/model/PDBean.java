/*
 * Mutable holder of one album's detail: its name, zan and ping_lun counts, music, the caller's
 * status and its photos, each with a plain getter and setter and no checks.
 */
package com.example.memoryproject.model;

import java.util.List;

/**
 * Album detail: music is a relative path, status 1 means liked by the caller.
 */
public class PDBean {

    private String name;
    private int zan;
    private int ping_lun;
    private String music;
    private int status;
    /**
     * Null until set; the setter stores the caller's list reference itself, so later changes to
     * that list show through getImgs.
     */
    private List<PhotoTempBean> imgs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getPing_lun() {
        return ping_lun;
    }

    public void setPing_lun(int ping_lun) {
        this.ping_lun = ping_lun;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<PhotoTempBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<PhotoTempBean> imgs) {
        this.imgs = imgs;
    }

    @Override
    public String toString() {
        // Joins every field into one line; imgs prints through the list's own toString, so each
        // PhotoTempBean appears through its own toString.
        return "PDBean{" +
                "name='" + name + '\'' +
                ", zan=" + zan +
                ", ping_lun=" + ping_lun +
                ", music='" + music + '\'' +
                ", status=" + status +
                ", imgs=" + imgs +
                '}';
    }
}
