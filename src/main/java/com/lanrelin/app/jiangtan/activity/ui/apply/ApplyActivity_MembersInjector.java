/*
 * Sets ApplyActivity's reservationService from a Provider, calling get() again on each
 * injectMembers call. DaggerApplyComponent creates it through create and calls it from inject.
 */
package com.lanrelin.app.jiangtan.activity.ui.apply;

import dagger.MembersInjector;

import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;

public final class ApplyActivity_MembersInjector
        implements MembersInjector<ApplyActivity> {
    private final javax.inject.Provider<ReservationService> serviceProvider;

    public ApplyActivity_MembersInjector(javax.inject.Provider<ReservationService> serviceProvider) {
        // The assert runs only when assertions are enabled. Without them, a null provider is
        // stored and fails with a NullPointerException at serviceProvider.get().
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<ApplyActivity> create(javax.inject.Provider<ReservationService> serviceProvider) {
        return new ApplyActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(ApplyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.reservationService = serviceProvider.get();
    }
}
