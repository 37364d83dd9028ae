/*
 * Builds a new MuseumOrderFailViewModel on every get(). It pulls a ReservationApi and a
 * ResultCallback from their providers, constructs the view model with them, then runs the members
 * injector over the result. The three collaborators are captured at construction, and the asserts
 * require them to be non-null.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

public final class MuseumOrderFailViewModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<MuseumOrderFailViewModel> injector;
    private final javax.inject.Provider<ReservationApi> orderServiceProvider;
    private final javax.inject.Provider<ResultCallback> frameworkModuleProvider;

    public MuseumOrderFailViewModelFactory(
            dagger.MembersInjector<MuseumOrderFailViewModel> injector,
            javax.inject.Provider<ReservationApi> orderServiceProvider,
            javax.inject.Provider<ResultCallback> frameworkModuleProvider) {
        assert injector != null;
        this.injector = injector;
        assert orderServiceProvider != null;
        this.orderServiceProvider = orderServiceProvider;
        assert frameworkModuleProvider != null;
        this.frameworkModuleProvider = frameworkModuleProvider;
    }

    /**
     * Static entry point used by the component's initialize; it just calls the constructor.
     */
    public static dagger.internal.Factory<MuseumOrderFailViewModel> create(
            dagger.MembersInjector<MuseumOrderFailViewModel> injector,
            javax.inject.Provider<ReservationApi> orderServiceProvider,
            javax.inject.Provider<ResultCallback> frameworkModuleProvider) {
        return new MuseumOrderFailViewModelFactory(injector, orderServiceProvider, frameworkModuleProvider);
    }

    public MuseumOrderFailViewModel get() {
        // With the component's providers, the callback is the memoized per-component instance,
        // while the service is requested from the MuseumComponent again on each call.
        return dagger.internal.MembersInjectors.injectMembers(injector, new MuseumOrderFailViewModel(orderServiceProvider.get(), frameworkModuleProvider.get()));
    }
}
