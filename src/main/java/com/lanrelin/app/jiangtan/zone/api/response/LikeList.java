/*
 * Page of users who liked an activity, returned by ActivityService.getActivities; getLikes returns
 * the decoded list as it is, which is null when the likes key is absent.
 */
package com.lanrelin.app.jiangtan.zone.api.response;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;

import java.util.List;

public class LikeList {
    @SerializedName("pagination")
    private PageInfo pagination;
    @SerializedName("likes")
    private List<UserInfo> likes;

    public PageInfo getPagination() {
        return pagination;
    }

    public List<UserInfo> getLikes() {
        return likes;
    }
}
