package com.lanrelin.app.jiangtan.activity.ui.apply;

import b.a_2;

import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;

/**
 * Sets ApplyActivity's reservationService field directly, so that field must not become private.
 */
public final class ApplyActivity_MembersInjector
        implements a_2<ApplyActivity> {
    private final javax.a.a_2<ReservationService> serviceProvider;

    public ApplyActivity_MembersInjector(javax.a.a_2<ReservationService> serviceProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider fails later,
        // at injection.
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static a_2<ApplyActivity> create(javax.a.a_2<ReservationService> serviceProvider) {
        return new ApplyActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void a(ApplyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Takes a fresh value from the provider on every injection.
        instance.reservationService = serviceProvider.b();
    }
}
