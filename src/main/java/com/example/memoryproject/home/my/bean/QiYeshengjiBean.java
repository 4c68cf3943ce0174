/*
 * Wraps a response made of a status code, a message and a single DataBean rather than a list.
 * DataBean holds nine String fields (id, avatar, user_name, site, user_legal, user_sfz,
 * user_phone, license and order_sn), each with a getter and setter, and its toString quotes all
 * nine in declaration order.
 */
package com.example.memoryproject.home.my.bean;

public class QiYeshengjiBean {

    private int code;
    /**
     * A single object rather than a list, so each response carries exactly one record.
     */
    private DataBean data;
    private String msg;

    /**
     * Static, so a DataBean can be created and filled by setters without an outer instance.
     */
    public static class DataBean {

        /**
         * id is a String here, unlike the int ids in the other beans of this package, so two ids
         * must be compared with equals rather than ==.
         */
        private String id;
        private String avatar;
        private String user_name;
        private String site;
        private String user_legal;
        private String user_sfz;
        private String user_phone;
        private String license;
        private String order_sn;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getSite() {
            return site;
        }

        public String getUser_legal() {
            return user_legal;
        }

        public String getUser_sfz() {
            return user_sfz;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getLicense() {
            return license;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setUser_legal(String user_legal) {
            this.user_legal = user_legal;
        }

        public void setUser_sfz(String user_sfz) {
            this.user_sfz = user_sfz;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        @Override
        public String toString() {
            // Quotes every field in declaration order, e.g. id='7', avatar='a.png', user_name='x',
            // and so on through order_sn.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", site='" + site + '\'' +
                    ", user_legal='" + user_legal + '\'' +
                    ", user_sfz='" + user_sfz + '\'' +
                    ", user_phone='" + user_phone + '\'' +
                    ", license='" + license + '\'' +
                    ", order_sn='" + order_sn + '\'' +
                    '}';
        }
    }
}
