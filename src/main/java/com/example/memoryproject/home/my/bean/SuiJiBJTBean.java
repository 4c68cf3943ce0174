/*
 * Wraps one randomly picked background template in a code and msg reply: data holds the template's
 * id and thumbnail path. The types only get and set values.
 */
package com.example.memoryproject.home.my.bean;

/**
 * A random background template.
 */
public class SuiJiBJTBean {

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
     * The template: thumb is a relative path, id the template id.
     */
    public static class DataBean {

        /**
         * Relative path; it must be joined to a server base before it is loaded.
         */
        private String thumb;
        private int id;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
