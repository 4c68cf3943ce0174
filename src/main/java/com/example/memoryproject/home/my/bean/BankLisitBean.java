package com.example.memoryproject.home.my.bean;

import java.util.List;

/**
 * The user's bank cards: selBankCard answers with a plain array under data.
 */
public class BankLisitBean {

    private int code;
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
     * One card: yh_type is the bank (1 to 4), yh_num the card number.
     */
    public static class DataBean {

        private int yh_type;
        private String yh_num;

        public int getYh_type() {
            return yh_type;
        }

        public void setYh_type(int yh_type) {
            this.yh_type = yh_type;
        }

        public String getYh_num() {
            return yh_num;
        }

        public void setYh_num(String yh_num) {
            this.yh_num = yh_num;
        }
    }
}
