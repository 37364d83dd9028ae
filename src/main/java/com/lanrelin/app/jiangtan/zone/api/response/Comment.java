/*
 * One comment, as returned by addComment and as held in an Activity2 comments list, decoded from
 * id, by, replay, content and created_at. Each field has a setter, so a caller can fill one in
 * locally. No getter substitutes a default, so absent keys read as null.
 */
package com.lanrelin.app.jiangtan.zone.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Comment {
    @SerializedName("id")
    private String id;
    @SerializedName("by")
    private UserInfo by;
    @SerializedName("replay")
    private UserInfo replay;
    @SerializedName("content")
    private String content;
    @SerializedName("created_at")
    private Date createdAt;

    public String getId() {
        return id;
    }

    public void setBy(UserInfo by) {
        this.by = by;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public UserInfo getBy() {
        return by;
    }

    public void setReplay(UserInfo replay) {
        this.replay = replay;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserInfo getReplay() {
        return replay;
    }

    public String getContent() {
        return content;
    }
}
