/*
 * Holds one comment: commenter id, avatar, nickname, creation time, text and a zan count. It can
 * be built whole through the six-argument constructor, or built empty and filled by setters;
 * toString lists all six fields.
 */
package com.example.memoryproject.home.my.bean;

public class CommentOnModel {

    private int id;
    private String avatar;
    private String nickname;
    private String create_time;
    private String content;

    /**
     * zan can be assigned here although its field is declared at the bottom of the class, because
     * Java fields are in scope across the whole class body.
     */
    public CommentOnModel(int id, String avatar, String nickname, String create_time, String content,int zan) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.create_time = create_time;
        this.content = content;
        this.zan = zan;
    }

    /**
     * Every String stays null and both ints stay 0 until the setters run.
     */
    public CommentOnModel() {
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    @Override
    public String toString() {
        return "CommentOnModel{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", create_time='" + create_time + '\'' +
                ", content='" + content + '\'' +
                ", zan=" + zan +
                '}';
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getZan() {
        return zan;
    }

    /**
     * Declared last but treated like the other fields; if it is never set it stays 0.
     */
    private int zan;
}
