/*
 * Holds the parameters of an Alipay payment request as eleven separate String fields, set through
 * the constructor or setters and read back through getters. No signing, encoding or validation
 * happens here; sign and sign_type are stored as whatever text the caller supplies, and every
 * value, timestamp and version included, is an unchecked String.
 */
package com.example.memoryproject.model;

/**
 * 支付宝实体类
 */

public class AliPayBean {
    /**
     * Every field is a String, so format rules for timestamp, charset or version are not enforced
     * by this class.
     */
    private String alipay_sdk; // 阿里支付sdk
    private String app_id; // 阿里app_id
    private String biz_content; // 阿里业务信息内容
    private String charset; // 阿里编码格式
    private String format; // 阿里数据返回格式
    private String method; // 阿里请求方式
    private String notify_url; // 阿里后台回调
    private String sign_type; // 签名类型
    private String timestamp; // 时间戳
    private String version; // 版本号
    /**
     * Kept apart from sign_type; this class never computes or checks it, it only carries the text
     * it is given.
     */
    private String sign; // 签名

    /**
     * All eleven fields start null.
     */
    public AliPayBean() {
    }

    /**
     * All eleven parameters are Strings in field order, so swapping two arguments compiles and
     * silently puts values in the wrong fields.
     */
    public AliPayBean(String alipay_sdk, String app_id, String biz_content, String charset, String format, String method, String notify_url, String sign_type, String timestamp, String version, String sign) {
        this.alipay_sdk = alipay_sdk;
        this.app_id = app_id;
        this.biz_content = biz_content;
        this.charset = charset;
        this.format = format;
        this.method = method;
        this.notify_url = notify_url;
        this.sign_type = sign_type;
        this.timestamp = timestamp;
        this.version = version;
        this.sign = sign;
    }

    /**
     * Getters are ordered alphabetically, not in constructor order; read the constructor for the
     * positional order.
     */
    public String getAlipay_sdk() {
        return alipay_sdk;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getBiz_content() {
        return biz_content;
    }

    public String getCharset() {
        return charset;
    }

    public String getFormat() {
        return format;
    }

    public String getMethod() {
        return method;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters overwrite without checks; setting one field leaves the other ten untouched, so a
     * partly filled bean is possible.
     */
    public void setAlipay_sdk(String alipay_sdk) {
        this.alipay_sdk = alipay_sdk;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBiz_content(String biz_content) {
        this.biz_content = biz_content;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints all eleven fields, sign included, each quoted; a null field appears as 'null'.
        return "AliPayBean{" +
                "alipay_sdk='" + alipay_sdk + '\'' +
                ", app_id='" + app_id + '\'' +
                ", biz_content='" + biz_content + '\'' +
                ", charset='" + charset + '\'' +
                ", format='" + format + '\'' +
                ", method='" + method + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", sign_type='" + sign_type + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", version='" + version + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
