/*
 * Injects NewOrderActivity: the base MVVM activity injector fills its view model from the
 * OrderViewModel provider, then the package-visible repository field receives a ReservationApi.
 * DaggerOrderComponent creates one of these and calls it from inject(NewOrderActivity).
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivityMembersInjector;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrderActivityInjector
        implements MembersInjector<NewOrderActivity> {
    private final Provider<OrderViewModel> orderViewModelProvider;

    private final Provider<ReservationApi> repositoryProvider;

    public NewOrderActivityInjector(
            Provider<OrderViewModel> orderViewModelProvider,
            Provider<ReservationApi> repositoryProvider) {
        assert orderViewModelProvider != null;
        this.orderViewModelProvider = orderViewModelProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<NewOrderActivity> create(
            Provider<OrderViewModel> orderViewModelProvider,
            Provider<ReservationApi> repositoryProvider) {
        return new NewOrderActivityInjector(orderViewModelProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(NewOrderActivity instance) {
        // A null activity fails with NullPointerException before either provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMVVMActivityMembersInjector.injectViewModel(instance, orderViewModelProvider);
        instance.repository = repositoryProvider.get();
    }
}
