package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.a.c_2;

/**
 * Body of UserApi.replacePhone; phone_token travels alongside the new number and its SMS code.
 */
public class NewPhoneRequest {

    @c_2(a = "phone_token")
    private String phoneToken;

    @c_2(a = "new_phone")
    private String newPhone;

    @c_2(a = "sms")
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
