/*
 * Exposes the museum graph's ReservationApi to the rest of the app.
 */
package com.lanrelin.app.jiangtan.museum.di;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

public interface MuseumComponent {
    ReservationApi getService();
}
