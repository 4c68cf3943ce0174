/*
 * Models a paged response: an envelope of code, msg and data, where DataBean carries paging
 * counters, a zong_money string and the page's rows as a list of DataBeanx records. Values pass
 * through the setters and getters unchanged. Each toString nests the rows' own toString output, so
 * printing a DataBean prints every row.
 */
package com.example.memoryproject.home.my.bean;

import java.util.List;

@SuppressWarnings("ALL")
public class ShouRuxqBean {

    private int code;
    private String msg;
    private DataBean data;

    public static class DataBean {

        /**
         * The four paging counters are independent ints. Nothing here checks that current_page
         * stays within last_page, or that the row count matches per_page or total.
         */
        private int total;
        private int per_page;
        private int current_page;
        private int last_page;
        private String zong_money;
        /**
         * This shares its name with the envelope's data field but has a different type: the
         * envelope's data is one DataBean, while DataBean.data is the list of rows.
         */
        private List<DataBeanx> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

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

        public String getZong_money() {
            return zong_money;
        }

        public void setZong_money(String zong_money) {
            this.zong_money = zong_money;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         * It is null if no list was set.
         */
        public List<DataBeanx> getData() {
            return data;
        }

        public void setData(List<DataBeanx> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // The list prints through its own toString, which for standard Java lists wraps each
            // DataBeanx.toString in brackets, as in data=[DataBeanx{id=1, ...}]. A null list
            // prints as data=null.
            return "DataBean{" +
                    "total=" + total +
                    ", per_page=" + per_page +
                    ", current_page=" + current_page +
                    ", last_page=" + last_page +
                    ", zong_money='" + zong_money + '\'' +
                    ", data=" + data +
                    '}';
        }

        public static class DataBeanx {

            private int id;
            private String content;
            private String money;
            /**
             * c_type is a raw int with no mapping here. create_time is a string in this record, so
             * no date parsing or formatting happens.
             */
            private int c_type;
            private String create_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getC_type() {
                return c_type;
            }

            public void setC_type(int c_type) {
                this.c_type = c_type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            @Override
            public String toString() {
                return "DataBeanx{" +
                        "id=" + id +
                        ", content='" + content + '\'' +
                        ", money='" + money + '\'' +
                        ", c_type=" + c_type +
                        ", create_time='" + create_time + '\'' +
                        '}';
            }
        }
    }
}
