/*
 * Serializable data holder for one photo page: an id, a picture string, description text, paired
 * _c/_k integers for the img, desc and textimg parts, and an integer plus a name for img_donghua
 * and desc_donghua. PhotoListPopup hands a list of these to the grid adapter it builds. With no
 * serialVersionUID declared, Java serialization derives one from the class shape, so adding,
 * removing or renaming fields changes it.
 */
package com.example.memoryproject.model;

import java.io.Serializable;

public class PhotoTempBean implements Serializable {
    private Integer id;
    private String pic;
    private String desc;

    /**
     * All six _c/_k fields are Integer, not int, so an unset value stays null. Unboxing a getter
     * result straight into an int throws NullPointerException.
     */
    private Integer img_site_c;
    private Integer img_site_k;
    private Integer desc_site_c;
    private Integer desc_site_k;
    private Integer textimg_site_c;
    private Integer textimg_site_k;
    /**
     * The two donghua Integers pair with the donghua name strings below. Like every field here,
     * they stay null under the no-argument constructor.
     */
    private Integer img_donghua;
    private Integer desc_donghua;
    private String desc_donghua_name;
    private String img_donghua_name;

    /**
     * Leaves every field null, for callers that fill the bean through its setters.
     */
    public PhotoTempBean(){}

    /**
     * The name arguments come desc first and img second, the reverse of the two Integers just
     * before them. Both are Strings, so swapping them still compiles.
     */
    public PhotoTempBean(Integer id, String pic, String desc, Integer img_site_c, Integer img_site_k, Integer desc_site_c, Integer desc_site_k, Integer textimg_site_c, Integer textimg_site_k, Integer img_donghua, Integer desc_donghua, String desc_donghua_name, String img_donghua_name) {
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.img_site_c = img_site_c;
        this.img_site_k = img_site_k;
        this.desc_site_c = desc_site_c;
        this.desc_site_k = desc_site_k;
        this.textimg_site_c = textimg_site_c;
        this.textimg_site_k = textimg_site_k;
        this.img_donghua = img_donghua;
        this.desc_donghua = desc_donghua;
        this.desc_donghua_name = desc_donghua_name;
        this.img_donghua_name = img_donghua_name;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getDesc_donghua() {
        return desc_donghua;
    }

    public String getDesc_donghua_name() {
        return desc_donghua_name;
    }

    public Integer getDesc_site_c() {
        return desc_site_c;
    }

    public Integer getDesc_site_k() {
        return desc_site_k;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImg_donghua() {
        return img_donghua;
    }

    public String getImg_donghua_name() {
        return img_donghua_name;
    }

    public Integer getImg_site_c() {
        return img_site_c;
    }

    public Integer getImg_site_k() {
        return img_site_k;
    }

    public String getPic() {
        return pic;
    }

    public Integer getTextimg_site_c() {
        return textimg_site_c;
    }

    public Integer getTextimg_site_k() {
        return textimg_site_k;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc_donghua(Integer desc_donghua) {
        this.desc_donghua = desc_donghua;
    }

    public void setDesc_donghua_name(String desc_donghua_name) {
        this.desc_donghua_name = desc_donghua_name;
    }

    public void setDesc_site_c(Integer desc_site_c) {
        this.desc_site_c = desc_site_c;
    }

    public void setDesc_site_k(Integer desc_site_k) {
        this.desc_site_k = desc_site_k;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImg_donghua(Integer img_donghua) {
        this.img_donghua = img_donghua;
    }

    public void setImg_donghua_name(String img_donghua_name) {
        this.img_donghua_name = img_donghua_name;
    }

    public void setImg_site_c(Integer img_site_c) {
        this.img_site_c = img_site_c;
    }

    public void setImg_site_k(Integer img_site_k) {
        this.img_site_k = img_site_k;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTextimg_site_c(Integer textimg_site_c) {
        this.textimg_site_c = textimg_site_c;
    }

    public void setTextimg_site_k(Integer textimg_site_k) {
        this.textimg_site_k = textimg_site_k;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields and quotes the string values; null fields show as null.
        return "PhotoTempBean{" +
                "id=" + id +
                ", pic='" + pic + '\'' +
                ", desc='" + desc + '\'' +
                ", img_site_c=" + img_site_c +
                ", img_site_k=" + img_site_k +
                ", desc_site_c=" + desc_site_c +
                ", desc_site_k=" + desc_site_k +
                ", textimg_site_c=" + textimg_site_c +
                ", textimg_site_k=" + textimg_site_k +
                ", img_donghua=" + img_donghua +
                ", desc_donghua=" + desc_donghua +
                ", desc_donghua_name='" + desc_donghua_name + '\'' +
                ", img_donghua_name='" + img_donghua_name + '\'' +
                '}';
    }
}
