/*
 * JSON body for publish, carrying the text and an imgs list of Image; setImages stores the
 * caller's list itself rather than a copy.
 */
package com.lanrelin.app.jiangtan.zone.api.request;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;

import java.util.List;

/**
 * 发动态时使用
 */
public class PublishBody {
    @SerializedName("content")
    private String content;
    @SerializedName("imgs")
    private List<Image> images;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }
}
