/*
 * Fills the injectable members of a MuseumOrderSuccessFragment from two providers fixed at
 * construction. The shared base fragment injector first fills the view model slot from the
 * PaidOrderPresenter provider. The orderService field then receives a ReservationApi, taken with a
 * fresh get() on each injectMembers call.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragmentMembersInjector;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSuccessFragmentInjector
        implements MembersInjector<MuseumOrderSuccessFragment> {
    /**
     * Handed unchanged to the base injector, which decides when to call get() on it.
     */
    private final Provider<PaidOrderPresenter> orderPresenterProvider;

    private final Provider<ReservationApi> repositoryProvider;

    public OrderSuccessFragmentInjector(
            Provider<PaidOrderPresenter> orderPresenterProvider,
            Provider<ReservationApi> repositoryProvider) {
        assert orderPresenterProvider != null;
        this.orderPresenterProvider = orderPresenterProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MuseumOrderSuccessFragment> create(
            Provider<PaidOrderPresenter> orderPresenterProvider,
            Provider<ReservationApi> repositoryProvider) {
        return new OrderSuccessFragmentInjector(orderPresenterProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(MuseumOrderSuccessFragment instance) {
        // A null fragment is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMVVMFragmentMembersInjector.injectViewModel(instance, orderPresenterProvider);
        // Runs after the view model step; whether the fragment shares a ReservationApi with others
        // depends only on how repositoryProvider was built.
        instance.orderService = repositoryProvider.get();
    }
}
