/*
 * Produces a new PaidOrderPresenter for each get() call. It reads one ReservationApi and one
 * ResultCallback from the providers and passes both to the constructor. The result then goes
 * through presenterInjector before it is returned. Nothing is cached here, so sharing one
 * presenter would need a memoizing wrapper around this factory.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaidOrderPresenterFactory implements Factory<PaidOrderPresenter> {
    private final MembersInjector<PaidOrderPresenter> presenterInjector;

    private final Provider<ReservationApi> repositoryProvider;

    /**
     * Supplies the ResultCallback handed to each new presenter's constructor.
     */
    private final Provider<ResultCallback> schedulerProvider;

    public PaidOrderPresenterFactory(
            MembersInjector<PaidOrderPresenter> presenterInjector,
            Provider<ReservationApi> repositoryProvider,
            Provider<ResultCallback> schedulerProvider) {
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<PaidOrderPresenter> create(
            MembersInjector<PaidOrderPresenter> presenterInjector,
            Provider<ReservationApi> repositoryProvider,
            Provider<ResultCallback> schedulerProvider) {
        return new PaidOrderPresenterFactory(presenterInjector, repositoryProvider, schedulerProvider);
    }

    public PaidOrderPresenter createPresenter() {
        // The presenter is constructed first and injected second; the injector's return value is
        // that same presenter.
        return MembersInjectors.injectMembers(
                presenterInjector,
                new PaidOrderPresenter(repositoryProvider.get(), schedulerProvider.get()));
    }

    @Override
    public PaidOrderPresenter get() {
        return createPresenter();
    }
}
