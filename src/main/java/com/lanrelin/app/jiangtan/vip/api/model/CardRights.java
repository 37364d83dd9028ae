/*
 * Gson model for the rights text, read from the JSON field "desc".
 */
package com.lanrelin.app.jiangtan.vip.api.model;

import com.google.gson.annotations.SerializedName;

public class CardRights {
    @SerializedName("desc")
    private String desc;

    public String getDesc() {
        return desc;
    }
}
