/*
 * Retrofit definition of the token refresh call. It POSTs to user/token, relative to the base URL,
 * a JSON body whose "token" field carries the given value, and emits the parsed TokenResponse
 * once.
 */
package com.lanrelin.app.jiangtan.framework.net.client;

import io.reactivex.Single;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.TokenResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {

    /**
     * Gson serializes this class as {"token": value}; TokenAuthenticator passes the refresh token
     * here.
     */
    class TokenRequest
    {
        @SerializedName(value = "token")
        private String token;

        public TokenRequest(String token) {
            this.token = token;
        }
    }

    @POST("user/token")
    Single<TokenResponse> requestToken(@Body TokenRequest request);
}
