/*
 * Request body for UserApi.replacePhone. Gson writes it with the keys phone_token, new_phone and
 * sms. Each field stays null until its setter is called.
 */
package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.annotations.SerializedName;

public class NewPhoneRequest {

    @SerializedName(value = "phone_token")
    private String phoneToken;

    @SerializedName(value = "new_phone")
    private String newPhone;

    @SerializedName(value = "sms")
    private String sms;

    public void setPhoneToken(String phoneToken) {
        this.phoneToken = phoneToken;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }
}
