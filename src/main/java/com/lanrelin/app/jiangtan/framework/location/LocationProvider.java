/*
 * Location source with start, pause and resume for continuous updates, one-shot requests and the
 * last fix.
 */
package com.lanrelin.app.jiangtan.framework.location;

import io.reactivex.Single;

import com.amap.api.location.AMapLocation;

public interface LocationProvider {
    void start();

    void pause();

    void resume();

    Single<AMapLocation> requestLocation();

    AMapLocation getLastLocation();
}
