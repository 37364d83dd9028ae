/*
 * Holds one shop comment as Gson fills it from JSON, mapping the keys named in SerializedName onto
 * private fields. The author and the reply target are nested objects of the two static types. The
 * other fields are plain values read back through getters, and setAuthor is the one way shown to
 * change a field after decoding.
 */
package com.lanrelin.app.jiangtan.shops.bean;

import android.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Comment {

    @SerializedName("id")
    private String commentId;

    public static class CommentUser {

        @SerializedName("id")
        private String id;

        @SerializedName("avatar")
        private String avatar;  //头像

        @SerializedName("nickname")
        private String nickname;

        /**
         * Builds an author directly, so code can attach one through setAuthor without decoding
         * JSON.
         */
        public CommentUser(String id, String avatar, String nickname) {
            this.id = id;
            this.avatar = avatar;
            this.nickname = nickname;
        }

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Has no constructor or setters, so its id and name only get values through Gson's reflection
     * on the to key.
     */
    public static class ReplyTarget {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    @SerializedName("by")
    private CommentUser author;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("content")
    private String content; //评论内容

    @SerializedName("imgs")
    private List<String> images;

    /**
     * Stays null when the JSON has no to key.
     */
    @SerializedName("to")
    private ReplyTarget replyTo;

    /**
     * Declared int, so the JSON value must be a whole number for Gson to read it.
     */
    @SerializedName("rate")
    private int rate;


    public String getCommentId() {
        return commentId;
    }

    public void setAuthor(CommentUser author) {
        this.author = author;
    }

    public CommentUser getAuthor() {
        return author;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public ReplyTarget getReplyTo() {
        return replyTo;
    }


    public int getRate() {
        return rate;
    }

    private ObservableBoolean visible = new ObservableBoolean(true);
}
