/*
 * Gson fills this from a comment list reply: the pagination object goes into pagination and the
 * comments array into comments. A key missing from the reply leaves its field, and so its getter,
 * null.
 */
package com.lanrelin.app.jiangtan.shops.api.response;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;
import com.lanrelin.app.jiangtan.shops.bean.Comment;

import java.util.List;

public class CommentsResponse {
    @SerializedName(value="pagination")
    private PageInfo pagination;
    @SerializedName(value="comments")
    private List<Comment> comments;

    public PageInfo getPagination() {
        return pagination;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
