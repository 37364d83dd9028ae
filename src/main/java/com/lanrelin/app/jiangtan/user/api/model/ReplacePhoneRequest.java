/*
 * Despite the class name, UserApi uses this as the body of forgetPassword, not of replacePhone.
 * Gson writes it with the keys phone, sms and replace.
 */
package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.annotations.SerializedName;

public class ReplacePhoneRequest {

    //手机号码
    @SerializedName(value = "phone")
    private String phone;

    //短信验证码
    @SerializedName(value = "sms")
    private String sms;

    //新密码
    @SerializedName(value = "replace")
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
