/*
 * Models a paged list response: a status code and a message around a DataBeanX page. The page
 * holds the counters current_page, last_page, per_page and total plus a list of DataBean entries.
 * Each entry carries an avatar, nickname, content, creation time, its own id and an xinxi_ren_id.
 * The two nested classes implement Serializable and the outer class does not, so a page can be
 * serialized without its wrapper.
 */
package com.example.memoryproject.home.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * - 数据结构
 * -- 圈力子
 * -- 更多喜欢的人
 */

public class LikeSiXinBean {

    private int code;
    /**
     * Callers reach the entries through getData().getData(), so this page and its list must both
     * be non-null before they are walked.
     */
    private DataBeanX data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Page wrapper in which current_page, last_page and total are ints while per_page is a String.
     */
    public static class DataBeanX implements Serializable {

        private int current_page;
        private int last_page;
        /**
         * Held as a String, so it must be parsed before any arithmetic with the int counters; e.g.
         * "15" must become 15 before it can be multiplied by a page number.
         */
        private String per_page;
        private int total;
        /**
         * Serializing a DataBeanX also writes this list, which is why DataBean implements
         * Serializable as well.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static nested, so an entry can exist without a DataBeanX instance.
         */
        public static class DataBean implements Serializable {

            private String avatar;
            private String content;
            private String create_time;
            private int id;
            private String nickname;
            /**
             * An int separate from id; this class stores and returns it unchanged, with no link
             * between the two.
             */
            private int xinxi_ren_id;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public int getXinxi_ren_id() {
                return xinxi_ren_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setXinxi_ren_id(int xinxi_ren_id) {
                this.xinxi_ren_id = xinxi_ren_id;
            }
        }
    }
}
