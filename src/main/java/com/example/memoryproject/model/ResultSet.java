/*
 * Carries the user data returned by a third-party login. ShareAuthHelper builds one from the
 * platform's result map and posts it on EventBus, so subscribers receive this type rather than a
 * return value. Every field is a String, including expires_in. The class name matches
 * java.sql.ResultSet, so files that use both need a qualified name.
 */
package com.example.memoryproject.model;

public class ResultSet {

    private String openid;
    private String access_token;
    private String expires_in;
    private String unionid;
    private String name;
    private String iconurl;
    private String uid;

    public ResultSet(){}

    /**
     * Order is openid, access_token, expires_in, unionid, name, iconurl, uid, which is the order
     * ShareAuthHelper passes. All seven are Strings, so a swapped argument compiles silently.
     */
    public ResultSet(String openid, String access_token, String expires_in, String unionid, String name, String iconurl, String uid) {
        this.openid = openid;
        this.access_token = access_token;
        this.expires_in = expires_in;
        this.unionid = unionid;
        this.name = name;
        this.iconurl = iconurl;
        this.uid = uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getName() {
        return name;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    @Override
    public String toString() {
        // Each value is printed in quotes, and a missing key from the login map shows as 'null'.
        return "ResultSet{" +
                "openid='" + openid + '\'' +
                ", access_token='" + access_token + '\'' +
                ", expires_in='" + expires_in + '\'' +
                ", unionid='" + unionid + '\'' +
                ", name='" + name + '\'' +
                ", iconurl='" + iconurl + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
