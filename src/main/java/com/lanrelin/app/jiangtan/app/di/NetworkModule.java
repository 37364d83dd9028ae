/*
 * Turns a given Retrofit into the FeedbackApi and BannerApi service proxies. Each call creates a
 * new proxy, so caching is left to the callers.
 */
package com.lanrelin.app.jiangtan.app.di;

import com.lanrelin.app.jiangtan.app.net.BannerApi;
import com.lanrelin.app.jiangtan.app.net.FeedbackApi;

import retrofit2.Retrofit;

public class NetworkModule {
    public FeedbackApi provideApiService(Retrofit retrofit) {
        return retrofit.create(FeedbackApi.class);
    }


    public BannerApi provideAuxApiService(Retrofit retrofit) {
        return retrofit.create(BannerApi.class);
    }
}
