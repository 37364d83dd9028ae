/*
 * Gson maps a user profile by JSON key into private fields. Every field has a getter. Only
 * nickname, avatar, birthday and gender have setters, so id, phone and admin stay as they were
 * read.
 */
package com.lanrelin.app.jiangtan.user.data.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("phone")
    private String phone;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("gender")
    private int gender;
    // 1男，2女，其他为保密
    @SerializedName("admin")
    private boolean admin;

    /**
     * Maps a gender code to its display label: 2 gives 女, 1 gives 男, and any other value, such as
     * 0 or -1, gives 保密.
     */
    public static String genderName(int gender) {
        return gender == 2 ? "女" : (gender == 1 ? "男" : "保密");
    }

    public String getId() {
        return id;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public boolean isAdmin() {
        return admin;
    }
}
