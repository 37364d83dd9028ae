/*
 * Request body for UserApi.login, which Gson writes as a JSON object with keys phone and pwd. The
 * fields can only be set, and stay null until their setter runs.
 */
package com.lanrelin.app.jiangtan.user.api.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName(value = "phone")
    private String phone;

    @SerializedName(value = "pwd")
    private String pwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

}
