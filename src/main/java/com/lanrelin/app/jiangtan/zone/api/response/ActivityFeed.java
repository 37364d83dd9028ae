/*
 * Response of getActivityFeed: a pagination block plus a list of Activity2 items, each holding
 * author, text, images, likers, like count, creation time and comments. The outer getters return
 * the decoded values as they are, so getActivities yields null when the activities key is missing.
 */
package com.lanrelin.app.jiangtan.zone.api.response;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ActivityFeed {
    @SerializedName("pagination")
    private PageInfo pagination;
    @SerializedName("activities")
    private List<Activity2> activities;

    public PageInfo getPagination() {
        return pagination;
    }

    public List<Activity2> getActivities() {
        return activities;
    }

    /**
     * getActivity also returns this type on its own. The list getters substitute an empty list for
     * a missing key; the comments list is kept, so comments added to it stay with the item.
     */
    public static class Activity2 {
        @SerializedName("id")
        private String id;
        @SerializedName("by")
        private UserInfo by;
        @SerializedName("content")
        private String content;
        @SerializedName("imgs")
        private List<Image> images;
        @SerializedName("like_by")
        private List<UserInfo> likedBy;
        @SerializedName("created_at")
        private Date createdAt;
        /**
         * Read from the JSON key like; setLikeCount lets the shown count change locally, for
         * example after like or unlike succeeds, without fetching again.
         */
        @SerializedName("like")
        private int likeCount;
        @SerializedName("comments")
        private List<Comment> comments;

        public String getId() {
            return id;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public UserInfo getBy() {
            return by;
        }

        public Date getCreatedAt() {
            return createdAt;
        }

        public String getContent() {
            return content;
        }

        public List<Image> getImages() {
            // Collections.emptyList() is immutable, so when imgs was absent callers may read the
            // result but not add to it.
            return images == null ? Collections.emptyList() : images;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public List<UserInfo> getLikedBy() {
            // A missing like_by also gives an immutable empty list, so adding a liker locally to
            // that result throws instead of storing it.
            return likedBy == null ? Collections.emptyList() : likedBy;
        }

        public List<Comment> getComments() {
            if (comments == null) comments = new ArrayList<>();
            return comments;
        }
    }
}
