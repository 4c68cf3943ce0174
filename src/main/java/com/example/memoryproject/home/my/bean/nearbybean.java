/*
 * Models a list response: an envelope of code, msg and a list of DataBean entries. Each entry
 * carries author details, text, image fields, a like count and a nested list of ZuserBean records
 * with avatar, nickname and user id. Both nested classes are Serializable while the envelope is
 * not, so entries can go through Java serialization apart from the response that carried them.
 * Every accessor stores or returns its field unchanged.
 */
package com.example.memoryproject.home.my.bean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ALL")
public class nearbybean {

    private int code;
    private String msg;
    /**
     * Null until setData runs. getData returns this same list, not a copy.
     */
    private List<DataBean> data;


    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Java serialization of a DataBean also writes its content object and its zuser list. It
     * succeeds only when their runtime types are serializable too; otherwise writeObject throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String avatar; //用户头像
        private String bj_img; //背景图
        private String body;  //内容
        /**
         * Declared as Object, so it holds whatever value was set, null included. Callers must
         * check its runtime type before casting.
         */
        private Object content;  //留言
        /**
         * create_time is an int, while create_time1, create_time2 and create_time3 are separate
         * strings. None of them is derived from another here.
         */
        private int create_time; //创建时间
        private String create_time1;
        private String create_time2;
        private String create_time3;
        private int id;
        private String nickname; //用户昵称
        private String thumb; //封面
        /**
         * type is a raw int code with no mapping in this class. zan is stored as given, with no
         * check that it matches the size of the zuser list.
         */
        private int type;
        private int user_id; //用户id
        private int zan; //点赞个数
        private List<ZuserBean> zuser; //头像列表

        public String getAvatar() {
            return avatar;
        }

        public String getBj_img() {
            return bj_img;
        }

        public String getBody() {
            return body;
        }

        public Object getContent() {
            return content;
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

        public String getNickname() {
            return nickname;
        }

        public String getThumb() {
            return thumb;
        }

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getZan() {
            return zan;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this entry. It is null
         * when unset.
         */
        public List<ZuserBean> getZuser() {
            return zuser;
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

        public void setContent(Object content) {
            this.content = content;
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

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public void setZuser(List<ZuserBean> zuser) {
            this.zuser = zuser;
        }

        @Override
        public String toString() {
            // Prints all fifteen fields. content goes through string concatenation, so null shows
            // as content=null. zuser uses the list's toString, and since ZuserBean has no toString
            // of its own, each element prints in Object's default class-name@hash form.
            return "DataBean{" +
                    "id=" + id +
                    ", body='" + body + '\'' +
                    ", bj_img='" + bj_img + '\'' +
                    ", create_time=" + create_time +
                    ", thumb='" + thumb + '\'' +
                    ", zan=" + zan +
                    ", user_id=" + user_id +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", type=" + type +
                    ", create_time1='" + create_time1 + '\'' +
                    ", create_time2='" + create_time2 + '\'' +
                    ", create_time3='" + create_time3 + '\'' +
                    ", content=" + content +
                    ", zuser=" + zuser +
                    '}';
        }

        /**
         * Must stay Serializable, because writing a DataBean writes each element of its zuser
         * list, and an element without it would throw NotSerializableException. It holds only a
         * String avatar, a String nickname and an int user_id.
         */
        public static class ZuserBean implements Serializable {

            private String avatar; //用户头像
            private String nickname;  //用户昵称
            private int user_id; //用户ID

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
