/*
 * Supplies ActivityService by letting the given Retrofit build an implementation of that
 * interface.
 */
package com.lanrelin.app.jiangtan.zone.di;

import com.lanrelin.app.jiangtan.zone.api.ActivityService;

import retrofit2.Retrofit;

public class ZoneModule {

    public ActivityService provideZoneService(Retrofit retrofit) {
        return retrofit.create(ActivityService.class);
    }
}
