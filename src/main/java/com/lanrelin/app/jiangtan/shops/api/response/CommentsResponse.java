package com.lanrelin.app.jiangtan.shops.api.response;

import com.google.gson.a.c_2;
import com.lanrelin.app.jiangtan.framework.net.resp.PageInfo;
import com.lanrelin.app.jiangtan.shops.bean.Comment;

import java.util.List;

/**
 * Only deserialization fills these fields. Either getter returns null when its key is missing from
 * the body.
 */
public class CommentsResponse {
    @c_2(a="pagination")
    private PageInfo pagination;
    @c_2(a="comments")
    private List<Comment> comments;

    public PageInfo getPagination() {
        return pagination;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
