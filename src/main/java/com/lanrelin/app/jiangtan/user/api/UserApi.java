/*
 * Declares the user HTTP endpoints as a Retrofit interface. UserModule turns it into a working
 * proxy, and each method returns an RxJava Single or Completable that runs the request when
 * subscribed. The @Headers lines add a fixed X-Dev:1 header to four of the seven calls.
 */
package com.lanrelin.app.jiangtan.user.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.lanrelin.app.jiangtan.framework.net.resp.AuthResponse;
import com.lanrelin.app.jiangtan.user.api.model.LoginRequest;
import com.lanrelin.app.jiangtan.user.api.model.NewPhoneRequest;
import com.lanrelin.app.jiangtan.user.api.model.OldPhoneRequest;
import com.lanrelin.app.jiangtan.user.api.model.ProfileUpdateRequest;
import com.lanrelin.app.jiangtan.user.api.model.RegisterRequest;
import com.lanrelin.app.jiangtan.user.api.model.ReplacePhoneRequest;
import com.lanrelin.app.jiangtan.user.data.model.PhoneTokenInfo;
import com.lanrelin.app.jiangtan.user.data.model.UserInfo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserApi {

    /**
     * Registration sends phone, SMS code and password, and returns the same AuthResponse type as
     * login.
     */
    @POST("user/register")
    @Headers("X-Dev:1")
    Single<AuthResponse> register(@Body RegisterRequest request);

    @POST("user/login")
    Single<AuthResponse> login(@Body LoginRequest request);

    /**
     * Takes no arguments, so nothing in the request itself names the user.
     */
    @GET("user/info")
    Single<UserInfo> getProfile();

    @PUT("user/info")
    Completable updateProfile(@Body ProfileUpdateRequest request);

    /**
     * Only this call yields a PhoneTokenInfo, and replacePhone's body carries a phone_token field
     * alongside the new number.
     */
    @PUT("user/info/phone/old")
    @Headers("X-Dev:1")
    Single<PhoneTokenInfo> verifyOldPhone(@Body OldPhoneRequest request);

    @PUT("user/info/phone/new")
    @Headers("X-Dev:1")
    Completable replacePhone(@Body NewPhoneRequest request);

    /**
     * Takes a ReplacePhoneRequest as its body: phone, SMS code and the "replace" value.
     */
    @POST("user/pwd/forget")
    @Headers("X-Dev:1")
    Completable forgetPassword(@Body ReplacePhoneRequest request);
}
