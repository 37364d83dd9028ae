/*
 * Gson fills message from the body's "message" field, and the token responses inherit it.
 */
package com.lanrelin.app.jiangtan.framework.net.resp;

import com.google.gson.annotations.SerializedName;

/** The server's error body: {"message": "..."}. */
public class BaseResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
