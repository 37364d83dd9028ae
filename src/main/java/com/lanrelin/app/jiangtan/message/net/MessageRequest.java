/*
 * Body of a create-message call, serialized by Gson with the keys title, content and imgs; the
 * constructor stores the given values, including the list reference itself, and there are no
 * setters.
 */
package com.lanrelin.app.jiangtan.message.net;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;

import java.util.List;

public class MessageRequest {

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "imgs")
    private List<Image>imgs;

    public MessageRequest(String title, String content, List<Image> imgs) {
        this.title = title;
        this.content = content;
        this.imgs = imgs;
    }

}
