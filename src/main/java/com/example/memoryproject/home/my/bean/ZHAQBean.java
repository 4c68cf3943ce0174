/*
 * Wraps the account security data in a code and msg reply; data holds the nickname and the bound
 * mobile number. The types only get and set values.
 */
package com.example.memoryproject.home.my.bean;

/**
 * Account security data.
 */
public class ZHAQBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The account's nickname and bound mobile number.
     */
    public static class DataBean {

        private String nickname;
        /**
         * Held as a String, so leading zeros or a plus sign survive, which a numeric type would
         * drop.
         */
        private String mobile;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
