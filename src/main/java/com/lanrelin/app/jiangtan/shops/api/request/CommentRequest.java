/*
 * Body for posting a store comment; Gson writes the three fields under the JSON keys rate, imgs
 * and content, and they are set only through the constructor.
 */
package com.lanrelin.app.jiangtan.shops.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentRequest {
    @SerializedName(value="rate")
    private int rate;
    @SerializedName(value="imgs")
    private List<String> imgs;
    @SerializedName(value="content")
    private String content;

    public CommentRequest(int rate, List<String> imgs, String content) {
        this.rate = rate;
        this.imgs = imgs;
        this.content = content;
    }
}
