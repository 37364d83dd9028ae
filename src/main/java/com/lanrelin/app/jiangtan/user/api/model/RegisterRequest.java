package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.a.c_2;

/**
 * Body of UserApi.register. It has the same phone and sms fields as ReplacePhoneRequest, but sends
 * pwd.
 */
public class RegisterRequest {

    //手机号码
    @c_2(a = "phone")
    private String phone;

    //短信验证码
    @c_2(a = "sms")
    private String sms;

    //密码
    @c_2(a = "pwd")
    private String pwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
