/*
 * Holds one page of comments on the user's works inside a code and msg reply wrapper: LikePingBean
 * carries a DataBeanX paging block, whose own data list holds one DataBean per comment. The types
 * only get and set values; nothing is checked or derived. Accessors keep the fields' snake_case
 * names (getCurrent_page, getZ_id), so a bean mapper such as fastjson binds properties named
 * current_page or z_id.
 */
package com.example.memoryproject.home.my.bean;

import java.util.List;

/**
 * Comments on the user's works, one page at a time.
 */
public class LikePingBean {

    /**
     * Status code of the reply, stored as given; nothing here tests its value.
     */
    private int code;
    /**
     * Paging block; it stays null until set, so callers check it before reading pages or rows.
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
         * Paging forward ends when current_page equals last_page, for example page 3 of 3.
         */
        private int current_page;
        private int last_page;
        /**
         * Unlike the other paging counts, per_page is held as text, so any arithmetic with it
         * needs a parse first.
         */
        private String per_page;
        private int total;
        /**
         * Rows of this one page only; null until set.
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
         * One comment: type 1 is an album and 2 a story, z_id the work's id, img the work's cover (relative path).
         */
        public static class DataBean {

            private int user_id;
            /**
             * The class comment names only 1 and 2, but any int is kept unchanged, so code that
             * branches on type needs a default case.
             */
            private int type;
            private int z_id;
            private String avatar;
            private String nickname;
            private String content;
            /**
             * Because the path is relative, it must be joined to a server base before it can be
             * loaded as an image.
             */
            private String img;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getZ_id() {
                return z_id;
            }

            public void setZ_id(int z_id) {
                this.z_id = z_id;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
