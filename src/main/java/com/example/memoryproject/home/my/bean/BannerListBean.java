/*
 * Models a banner-list response made of a status code, a message and a list of DataBean entries.
 * Each entry describes one banner with its id, image, type, content and timestamps, and its
 * toString prints every field for logging.
 */
package com.example.memoryproject.home.my.bean;

import java.util.List;

public class BannerListBean {

    private int code;
    private String msg;
    /**
     * Each element describes one banner.
     */
    private List<DataBean> data;

    /**
     * Static nested, so an entry can be created and filled by setters without an outer
     * BannerListBean instance.
     */
    public static class DataBean {

        private int id;
        private String img;
        private int type;
        private String content;
        private String create_time;
        private String update_time;
        /**
         * Unlike the two String timestamps, delete_time is an int, so it reads 0 when never set.
         */
        private int delete_time;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getDelete_time() {
            return delete_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setDelete_time(int delete_time) {
            this.delete_time = delete_time;
        }

        @Override
        public String toString() {
            // Wraps the String fields in quotes and leaves the numbers bare, e.g. id=3,
            // img='a.png', type=1.
            return "DataBean{" +
                    "id=" + id +
                    ", img='" + img + '\'' +
                    ", type=" + type +
                    ", content='" + content + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", update_time='" + update_time + '\'' +
                    ", delete_time=" + delete_time +
                    '}';
        }
    }
}
