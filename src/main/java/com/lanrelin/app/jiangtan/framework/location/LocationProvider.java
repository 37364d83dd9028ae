package com.lanrelin.app.jiangtan.framework.location;

import c.a.w;

import com.amap.api.location.AMapLocation;

public interface LocationProvider {
    void start();

    void pause();

    void resume();

    /**
     * Starts the provider first when it is not active.
     */
    w<AMapLocation> requestLocation();

    AMapLocation getLastLocation();
}
