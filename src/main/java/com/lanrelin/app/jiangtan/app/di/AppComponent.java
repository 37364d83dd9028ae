package com.lanrelin.app.jiangtan.app.di;

import com.lanrelin.app.jiangtan.app.repository.BannerRepository;
import com.lanrelin.app.jiangtan.app.net.FeedbackApi;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;

import e.y;

/**
 * component interface
 */

public interface AppComponent {
    LocationProvider getLocalStore();

    ImageUrlBuilder getConfig();

    y getOkHttpClient();

    FeedbackApi getApiService();

    BannerRepository getDataService();
}
