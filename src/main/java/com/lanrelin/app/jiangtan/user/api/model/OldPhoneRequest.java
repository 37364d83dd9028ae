/*
 * Request body for UserApi.verifyOldPhone, which Gson writes with the keys old_phone and sms. Both
 * fields are set only through setters.
 */
package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.annotations.SerializedName;

public class OldPhoneRequest {

    @SerializedName(value = "old_phone")
    private String oldPhone;

    @SerializedName(value = "sms")
    private String sms;

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

}
