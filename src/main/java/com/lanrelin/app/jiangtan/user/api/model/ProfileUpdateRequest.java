package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.a.c_2;

/**
 * Body of UserApi.updateProfile; any field left unset stays null.
 */
public class ProfileUpdateRequest {

    @c_2(a = "nickname")
    private String nickname;

    @c_2(a = "avatar")
    private String avatar;

    /**
     * Boxed so it stays null until setGender is called. The setter takes int, so null can't be
     * restored afterwards.
     */
    @c_2(a = "gender")
    private Integer gender;

    @c_2(a = "birthday")
    private String birthday;

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
