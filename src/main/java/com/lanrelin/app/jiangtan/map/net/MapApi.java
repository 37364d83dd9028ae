/*
 * Retrofit endpoints for the stores map and the weather, each returning one RxJava Single.
 */
package com.lanrelin.app.jiangtan.map.net;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface MapApi {

    @GET("stores/map")
    Single<ShopsResp> getShopsMap();

    @GET("getWeather")
    Single<WeatherResp> getWeather();

}
