/*
 * Keeps the ReservationApi passed to its constructor in a private field and exposes no methods.
 */
package com.lanrelin.app.jiangtan.museum.repository;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

public class ReservationRepository {
    private ReservationApi api;

    public ReservationRepository(ReservationApi api) {
        this.api = api;
    }
}
