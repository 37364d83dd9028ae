package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for UserApi.updateProfile, which Gson writes with the keys nickname, avatar, gender
 * and birthday. Each field stays null until its setter runs.
 */
public class ProfileUpdateRequest {

    @SerializedName(value = "nickname")
    private String nickname;

    @SerializedName(value = "avatar")
    private String avatar;

    /**
     * Boxed so it can stay null when setGender is never called; the setter's int argument is
     * autoboxed on assignment.
     */
    @SerializedName(value = "gender")
    private Integer gender;

    @SerializedName(value = "birthday")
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
