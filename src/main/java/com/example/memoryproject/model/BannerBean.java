/*
 * Holds one banner image entry: id, image, link and display time. The three String fields are
 * public, so other code can read or change them directly as well as through the getters and
 * setters, which do nothing beyond plain access.
 */
package com.example.memoryproject.model;

/**
 * 登录页面Banner数据类
 */

public class BannerBean {
    /**
     * Only id is private; it can be changed only through setId or the constructor.
     */
    private int id; // 广告图id
    /**
     * Public, so writes that skip setImg still take effect, and nothing observes changes.
     */
    public String img; // 广告图
    public String dj_url; // 广告链接
    /**
     * A String, not a number; callers must parse it before using it as a duration.
     */
    public String stop_time; // 停留时间

    public BannerBean() {
    }

    public BannerBean(int id, String img, String dj_url, String stop_time) {
        this.id = id;
        this.img = img;
        this.dj_url = dj_url;
        this.stop_time = stop_time;
    }

    public String getDj_url() {
        return dj_url;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setDj_url(String dj_url) {
        this.dj_url = dj_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    @Override
    public String toString() {
        // Output follows field order, with id unquoted and the three Strings quoted.
        return "BannerBean{" +
                "id=" + id +
                ", img='" + img + '\'' +
                ", dj_url='" + dj_url + '\'' +
                ", stop_time='" + stop_time + '\'' +
                '}';
    }
}
