/*
 * Gson model for the card number, read from the JSON field "number".
 */
package com.lanrelin.app.jiangtan.vip.api.model;

import com.google.gson.annotations.SerializedName;

public class CardInfo {
    @SerializedName("number")
    private String number;

    public String getNumber() {
        return number;
    }
}
