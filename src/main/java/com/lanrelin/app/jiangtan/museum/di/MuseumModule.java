/*
 * Supplies the museum bindings. Retrofit creates the ReservationApi implementation from the
 * interface, and the repository wraps that API.
 */
package com.lanrelin.app.jiangtan.museum.di;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.repository.ReservationRepository;

import retrofit2.Retrofit;

public class MuseumModule {

    public ReservationApi provideService(Retrofit retrofit) {
        return retrofit.create(ReservationApi.class);
    }

    public ReservationRepository provideRepository(ReservationApi api) {
        return new ReservationRepository(api);
    }

}
