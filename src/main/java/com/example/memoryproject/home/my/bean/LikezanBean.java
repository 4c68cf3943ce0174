/*
 * Holds the likes on the user's works in a code and msg reply wrapper whose data is a flat list of
 * DataBean rows, with no paging block as in LikePingBean. The types only get and set values.
 */
package com.example.memoryproject.home.my.bean;

import java.util.List;

/**
 * Likes on the user's works; data is a plain array.
 */
public class LikezanBean {

    private int code;
    /**
     * A flat list with no page counters, so all the rows of this reply sit here at once; null
     * until set.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One like: id is the liker's user id, type 1 an album and 2 a story, z_id the work's id, img its cover (relative path).
     */
    public static class DataBean {

        private int id;
        private String avatar;
        private String nickname;
        /**
         * Kept as text exactly as received; this class does no parsing or formatting of it.
         */
        private String create_time;
        /**
         * Only 1 and 2 are named; other values pass through unchanged, so callers need a fallback
         * branch.
         */
        private int type;
        private String img;
        private int z_id;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getZ_id() {
            return z_id;
        }

        public void setZ_id(int z_id) {
            this.z_id = z_id;
        }
    }
}
