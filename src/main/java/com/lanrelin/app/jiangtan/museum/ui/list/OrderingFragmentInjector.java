/*
 * Injects a MuseumOrderingFragment, whose only injected member is its view model: the base
 * fragment injector receives the OrderingPresenter provider and fills that slot.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderingFragmentInjector
        implements MembersInjector<MuseumOrderingFragment> {
    private final Provider<OrderingPresenter> presenterProvider;


    public OrderingFragmentInjector(
            Provider<OrderingPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MuseumOrderingFragment> create(
        Provider<OrderingPresenter> presenterProvider) {
        return new OrderingFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MuseumOrderingFragment instance) {
        // Throws before the base injector is called, so a null fragment never reaches the
        // provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMVVMFragmentMembersInjector.injectViewModel(instance, presenterProvider);

    }
}
