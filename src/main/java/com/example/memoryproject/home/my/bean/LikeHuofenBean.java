/*
 * Maps the new-fans response: code and msg at the top, a paging block under data, and the rows of
 * one page inside that block's own data list. The nested classes DataBeanX and DataBean keep the
 * two data keys apart; LikeHuofenAdpter binds the inner DataBean rows.
 */
package com.example.memoryproject.home.my.bean;

import java.util.List;

/**
 * New fans of the user, one page at a time.
 */
public class LikeHuofenBean {

    private int code;
    /**
     * Holds the paging block, not the rows; the rows are data.getData().
     */
    private DataBeanX data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Paging block: current_page, last_page and the rows of one page.
     */
    public static class DataBeanX {

        /**
         * Number of the page these rows belong to; paired with last_page it shows whether a later
         * page exists.
         */
        private int current_page;
        private int last_page;
        /**
         * Typed as a String, unlike the int counts beside it, so using it as a number needs
         * parsing.
         */
        private String per_page;
        private int total;
        /**
         * Rows of this page only.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One fan: id is the fan's user id; the avatar is a full URL.
         */
        public static class DataBean {

            private int id;
            private String avatar;
            private String nickname;
            /**
             * Kept as text; the adapter shows it unchanged.
             */
            private String create_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
