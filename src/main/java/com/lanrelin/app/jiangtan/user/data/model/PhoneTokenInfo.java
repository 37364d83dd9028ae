/*
 * Holds the phone_token value that Gson reads from JSON; Step1Fragment hands it to Step2Fragment.
 */
package com.lanrelin.app.jiangtan.user.data.model;

import com.google.gson.annotations.SerializedName;

public class PhoneTokenInfo {
    @SerializedName("phone_token")
    private String phoneToken;

    public String getPhoneToken() {
        return phoneToken;
    }
}
