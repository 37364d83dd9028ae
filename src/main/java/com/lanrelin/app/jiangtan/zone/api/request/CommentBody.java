/*
 * JSON body for addComment; Gson writes replyTo under reply_to and content under content, and only
 * setters exist to fill it.
 */
package com.lanrelin.app.jiangtan.zone.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * 评论时使用
 */
public class CommentBody {
    @SerializedName("reply_to")
    private String replyTo;
    @SerializedName("content")
    private String content;

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
