/*
 * Holds one ad's detail record: an id, a target address, a display duration and a show/hide flag.
 * Values arrive through the constructor or setters and are read back unchanged; nothing here acts
 * on the flag or the duration.
 */
package com.example.memoryproject.model;

/**
 * 广告详情
 */

public class AdDetail {
    private int id; // 详情id
    private String dj_url; // 打开地址或跳转地址
    /**
     * Stored as an int, unlike the String durations in the other ad beans, so it can be used as a
     * number without parsing.
     */
    private int stop_time; // 显示时长
    /**
     * Only 1 and 0 are described; setType does no check, so any other int is kept as given.
     */
    private int type; // 是否显示 1显示 0不显示

    public AdDetail() {
    }

    public AdDetail(int id, String dj_url, int stop_time, int type) {
        this.id = id;
        this.dj_url = dj_url;
        this.stop_time = stop_time;
        this.type = type;
    }

    public String getDj_url() {
        return dj_url;
    }

    public int getId() {
        return id;
    }

    public int getStop_time() {
        return stop_time;
    }

    public int getType() {
        return type;
    }

    public void setDj_url(String dj_url) {
        this.dj_url = dj_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStop_time(int stop_time) {
        this.stop_time = stop_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * String fields are quoted and int fields are not, e.g. dj_url='x', stop_time=5.
     */
    @Override
    public String toString() {
        return "AdDetail{" +
                "id=" + id +
                ", dj_url='" + dj_url + '\'' +
                ", stop_time=" + stop_time +
                ", type=" + type +
                '}';
    }
}
