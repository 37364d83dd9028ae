package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.a.c_2;

/**
 * Despite the name, this is the body of UserApi.forgetPassword, not of a phone-change call.
 */
public class ReplacePhoneRequest {

    //手机号码
    @c_2(a = "phone")
    private String phone;

    //短信验证码
    @c_2(a = "sms")
    private String sms;

    //新密码
    @c_2(a = "replace")
    private String replace;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }
}
