/*
 * Exposes the ReservationService that this feature's dependency graph builds.
 */
package com.lanrelin.app.jiangtan.activity.di;

import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;

public interface ActivityComponent {
    ReservationService getApiService();
}
