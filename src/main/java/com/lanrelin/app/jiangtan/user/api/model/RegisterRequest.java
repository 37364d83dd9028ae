/*
 * Request body for UserApi.register, which Gson writes under the keys phone, sms and pwd. Values
 * are supplied through setters and are otherwise left null.
 */
package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    //手机号码
    @SerializedName(value = "phone")
    private String phone;

    //短信验证码
    @SerializedName(value = "sms")
    private String sms;

    //密码
    @SerializedName(value = "pwd")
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
