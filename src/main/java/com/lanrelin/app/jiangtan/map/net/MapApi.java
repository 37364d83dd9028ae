package com.lanrelin.app.jiangtan.map.net;

import c.a.w;

import retrofit2.http.GET;

/**
 * Paths are relative to the base URL the Retrofit instance is built with.
 */
public interface MapApi {

    @GET("stores/map")
    w<ShopsResp> getShopsMap();

    @GET("getWeather")
    w<WeatherResp> getWeather();

}
