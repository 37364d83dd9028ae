/*
 * Request body for feedback submission, with setters only. Unset fields stay null, and a default
 * Gson instance leaves them out of the JSON it sends under "content", "imgs" and "contact".
 */
package com.lanrelin.app.jiangtan.app.net.req;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackRequest {

    @SerializedName("content")
    private String content;

    @SerializedName("imgs")
    private List<String> imgs;

    @SerializedName("contact")
    private String contact;


    public void setContent(String content) {
        this.content = content;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

}
