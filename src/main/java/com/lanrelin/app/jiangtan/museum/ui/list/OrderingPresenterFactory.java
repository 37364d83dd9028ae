/*
 * Builds an OrderingPresenter on every get(). It constructs the presenter from the current
 * ReservationApi and ResultCallback provider values, then runs the members injector on it before
 * returning. The factory keeps no instance, so each call yields a distinct presenter unless a
 * caller wraps the factory in a caching provider.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderingPresenterFactory implements Factory<OrderingPresenter> {
    private final MembersInjector<OrderingPresenter> presenterInjector;

    private final Provider<ReservationApi> repositoryProvider;

    /**
     * Supplies the ResultCallback that the presenter's constructor takes.
     */
    private final Provider<ResultCallback> schedulerProvider;

    public OrderingPresenterFactory(
            MembersInjector<OrderingPresenter> presenterInjector,
            Provider<ReservationApi> repositoryProvider,
            Provider<ResultCallback> schedulerProvider) {
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<OrderingPresenter> create(
        MembersInjector<OrderingPresenter> presenterInjector,
        Provider<ReservationApi> repositoryProvider,
        Provider<ResultCallback> schedulerProvider) {
        return new OrderingPresenterFactory(presenterInjector, repositoryProvider, schedulerProvider);
    }

    public OrderingPresenter createPresenter() {
        // MembersInjectors.injectMembers returns the same instance after injecting it, so callers
        // only ever see a presenter whose injected fields are already set.
        return MembersInjectors.injectMembers(
            presenterInjector,
            new OrderingPresenter(repositoryProvider.get(), schedulerProvider.get()));
    }

    @Override
    public OrderingPresenter get() {
        return createPresenter();
    }
}
