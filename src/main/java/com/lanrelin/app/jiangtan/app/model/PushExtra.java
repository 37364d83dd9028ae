/*
 * Gson model for a push notification's extra JSON, read only for its "navigate_to" value.
 */
package com.lanrelin.app.jiangtan.app.model;

import com.google.gson.annotations.SerializedName;

public class PushExtra {

    @SerializedName("navigate_to")
    private String navigateTo;

    public String getNavigateTo() {
        return navigateTo;
    }

}
