package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.a.c_2;

/**
 * Body of UserApi.login. Unlike RegisterRequest, it has no sms field.
 */
public class LoginRequest {

    @c_2(a = "phone")
    private String phone;

    @c_2(a = "pwd")
    private String pwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

}
