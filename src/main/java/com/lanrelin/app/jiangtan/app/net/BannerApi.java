/*
 * Retrofit endpoint that fetches the home page banners as a single BannerResp emission.
 */
package com.lanrelin.app.jiangtan.app.net;

import io.reactivex.Single;

import com.lanrelin.app.jiangtan.app.net.resp.BannerResp;

import retrofit2.http.GET;

public interface BannerApi {

    @GET("page/home/banners")
    Single<BannerResp> getBanners();

}
