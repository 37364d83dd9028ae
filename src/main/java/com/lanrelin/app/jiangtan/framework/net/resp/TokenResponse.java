package com.lanrelin.app.jiangtan.framework.net.resp;

import com.google.gson.annotations.SerializedName;

/** The token pair the server hands out on login, register and refresh. */
public class TokenResponse extends BaseResponse {
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
