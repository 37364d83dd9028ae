package com.lanrelin.app.jiangtan.shops.api.request;

import com.google.gson.a.c_2;

import java.util.List;

public class CommentRequest {
    @c_2(a="rate")
    private int rate;
    @c_2(a="imgs")
    private List<String> imgs;
    @c_2(a="content")
    private String content;

    /**
     * imgs is kept by reference, so later changes to that list show up in the request. rate is not
     * range-checked.
     */
    public CommentRequest(int rate, List<String> imgs, String content) {
        this.rate = rate;
        this.imgs = imgs;
        this.content = content;
    }
}
