/*
 * Author or liker of an activity or comment, decoded by Gson from id, nickname and avatar; the
 * setters allow one to be built locally.
 */
package com.lanrelin.app.jiangtan.zone.api.response;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        // Never returns null: a missing nickname becomes an empty string so it can be shown
        // without a check, while id and avatar have no such default.
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
