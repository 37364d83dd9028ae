/*
 * Declares the app-level objects handed out by the component: location provider, image URL
 * builder, HTTP client, feedback API and banner repository.
 */
package com.lanrelin.app.jiangtan.app.di;

import com.lanrelin.app.jiangtan.app.repository.BannerRepository;
import com.lanrelin.app.jiangtan.app.net.FeedbackApi;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;

import okhttp3.OkHttpClient;

/**
 * component interface
 */

public interface AppComponent {
    LocationProvider getLocalStore();

    ImageUrlBuilder getConfig();

    OkHttpClient getOkHttpClient();

    FeedbackApi getApiService();

    BannerRepository getDataService();
}
