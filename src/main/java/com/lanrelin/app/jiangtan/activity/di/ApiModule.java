/*
 * Turns the app's Retrofit instance into a ReservationService implementation for the dependency
 * graph.
 */
package com.lanrelin.app.jiangtan.activity.di;

import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;

import retrofit2.Retrofit;

public class ApiModule {
    public ReservationService provideApiService(Retrofit retrofit) {
        return retrofit.create(ReservationService.class);
    }
}
