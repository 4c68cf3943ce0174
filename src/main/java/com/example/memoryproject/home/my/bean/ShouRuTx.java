/*
 * Mirrors a response envelope of code, msg and a single data object. The nested DataBean carries
 * id, yh_num, yh_type and money, with plain accessors and a toString.
 */
package com.example.memoryproject.home.my.bean;

@SuppressWarnings("ALL")
public class ShouRuTx {

    private int code;
    private String msg;
    private DataBean data;


    public static class DataBean {

        private int id;
        private String yh_num;
        private int yh_type;
        /**
         * money is kept as text, so this class does no numeric parsing or rounding.
         */
        private String money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getYh_num() {
            return yh_num;
        }

        public void setYh_num(String yh_num) {
            this.yh_num = yh_num;
        }

        public int getYh_type() {
            return yh_type;
        }

        public void setYh_type(int yh_type) {
            this.yh_type = yh_type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        @Override
        public String toString() {
            // String fields are quoted, so a null yh_num prints as yh_num='null', while ints print
            // bare, as in id=0.
            return "DataBean{" +
                    "id=" + id +
                    ", yh_num='" + yh_num + '\'' +
                    ", yh_type=" + yh_type +
                    ", money='" + money + '\'' +
                    '}';
        }
    }
}
