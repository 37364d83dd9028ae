package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.a.c_2;

/**
 * Body of UserApi.verifyOldPhone, whose reply is PhoneTokenInfo.
 */
public class OldPhoneRequest {

    @c_2(a = "old_phone")
    private String oldPhone;

    @c_2(a = "sms")
    private String sms;

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

}
