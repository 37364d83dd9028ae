/*
 * Page returned by getActivitiesByUser: pagination plus ActivitySummary items. Each summary
 * carries only id, content, images and creation time. Its imgs are plain strings, unlike the Image
 * objects in ActivityFeed.Activity2, so the two item types are not interchangeable. Getters return
 * fields as decoded, with null for any absent key.
 */
package com.lanrelin.app.jiangtan.zone.api.response;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;

import java.util.Date;
import java.util.List;

public class UserActivityList {
    @SerializedName("pagination")
    private PageInfo pagination;
    @SerializedName("activities")
    private List<ActivitySummary> activities;

    public PageInfo getPagination() {
        return pagination;
    }

    public List<ActivitySummary> getActivities() {
        return activities;
    }

    public static class ActivitySummary {
        @SerializedName("id")
        private String id;
        @SerializedName("content")
        private String content;
        @SerializedName("imgs")
        private List<String> images;
        @SerializedName("created_at")
        private Date createdAt;

        public String getId() {
            return id;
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
    }
}
