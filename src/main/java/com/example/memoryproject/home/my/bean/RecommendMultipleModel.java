/*
 * Holds one entry of a recommend feed as plain fields with getters and setters, and reports its
 * row kind through MultiItemEntity so that the library's multi-item adapter can pick a layout for
 * each entry. Nothing here checks or derives values. Each setter stores its argument, and each
 * getter returns the stored field unchanged.
 */
package com.example.memoryproject.home.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@SuppressWarnings("ALL")
public class RecommendMultipleModel implements MultiItemEntity {
    /**
     * These are kind values a caller can pass as itemType. The class never reads them itself, so
     * whoever builds an entry must pass one of them to the constructor or to setItemType.
     */
    public static final int STORY = 1;
    public static final int ALBUM = 2;
    private    String avatar;
    private String  bj_img;
    private    String body;
  private   int chakan;
    private int color_type;
    /**
     * create_time is an int, while create_time1, create_time2 and create_time3 are separate
     * strings. Setting one never updates the others, so each has to be filled on its own.
     */
    private int create_time;
    private String  create_time1;
    private String  create_time2;
    private  String create_time3;
      private  int id;
    /**
     * imgs and thumb are single strings, and this class does no splitting or parsing of them.
     */
    private   String imgs;
    private   String names;
    private   String nickname;
    private   String thumb;
    private  int userid;
    private   int zp_type;

    /**
     * This is the value getItemType returns. After the no-argument constructor it stays 0, which
     * is neither STORY nor ALBUM, until setItemType is called.
     */
    private int itemType;

    public RecommendMultipleModel() {
    }

    /**
     * Sets only the kind. Every other field keeps its default, null for strings and 0 for ints,
     * until its setter runs.
     */
    public RecommendMultipleModel(int itemType) {
        this.itemType = itemType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBj_img() {
        return bj_img;
    }

    public String getBody() {
        return body;
    }

    public int getChakan() {
        return chakan;
    }

    public int getColor_type() {
        return color_type;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getCreate_time1() {
        return create_time1;
    }

    public String getCreate_time2() {
        return create_time2;
    }

    public String getCreate_time3() {
        return create_time3;
    }

    public int getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    /**
     * Declared by MultiItemEntity and returns the stored kind as is, with no mapping.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getNames() {
        return names;
    }

    public String getNickname() {
        return nickname;
    }

    public String getThumb() {
        return thumb;
    }

    public int getUserid() {
        return userid;
    }

    public int getZp_type() {
        return zp_type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBj_img(String bj_img) {
        this.bj_img = bj_img;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChakan(int chakan) {
        this.chakan = chakan;
    }

    public void setColor_type(int color_type) {
        this.color_type = color_type;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setCreate_time1(String create_time1) {
        this.create_time1 = create_time1;
    }

    public void setCreate_time2(String create_time2) {
        this.create_time2 = create_time2;
    }

    public void setCreate_time3(String create_time3) {
        this.create_time3 = create_time3;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * Accepts any int, with nothing limiting it to STORY or ALBUM.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setZp_type(int zp_type) {
        this.zp_type = zp_type;
    }

    @Override
    public String toString() {
        // Prints all seventeen fields, itemType first, in an order that differs from the
        // declarations. String fields are quoted, so a null avatar appears as avatar='null'.
        return "RecommendMultipleModel{" +
                "itemType=" + itemType +
                ", id=" + id +
                ", imgs='" + imgs + '\'' +
                ", chakan=" + chakan +
                ", avatar='" + avatar + '\'' +
                ", userid=" + userid +
                ", nickname='" + nickname + '\'' +
                ", create_time=" + create_time +
                ", zp_type=" + zp_type +
                ", names='" + names + '\'' +
                ", body='" + body + '\'' +
                ", bj_img='" + bj_img + '\'' +
                ", thumb='" + thumb + '\'' +
                ", color_type=" + color_type +
                ", create_time1='" + create_time1 + '\'' +
                ", create_time2='" + create_time2 + '\'' +
                ", create_time3='" + create_time3 + '\'' +
                '}';
    }


}
