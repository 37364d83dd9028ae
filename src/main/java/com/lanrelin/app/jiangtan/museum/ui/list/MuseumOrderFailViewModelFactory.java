package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;

/**
 * Creates a new MuseumOrderFailViewModel on every call, querying both providers each time.
 */
public final class MuseumOrderFailViewModelFactory implements b.a.b_2 {
    private final b.a_2<MuseumOrderFailViewModel> injector;
    private final javax.a.a_2<ReservationApi> orderServiceProvider;
    private final javax.a.a_2<ResultCallback> frameworkModuleProvider;

    public MuseumOrderFailViewModelFactory(
            b.a_2<MuseumOrderFailViewModel> injector,
            javax.a.a_2<ReservationApi> orderServiceProvider,
            javax.a.a_2<ResultCallback> frameworkModuleProvider) {
        assert injector != null;
        this.injector = injector;
        assert orderServiceProvider != null;
        this.orderServiceProvider = orderServiceProvider;
        assert frameworkModuleProvider != null;
        this.frameworkModuleProvider = frameworkModuleProvider;
    }

    public static b.a.b_2<MuseumOrderFailViewModel> create(
            b.a_2<MuseumOrderFailViewModel> injector,
            javax.a.a_2<ReservationApi> orderServiceProvider,
            javax.a.a_2<ResultCallback> frameworkModuleProvider) {
        return new MuseumOrderFailViewModelFactory(injector, orderServiceProvider, frameworkModuleProvider);
    }

    public MuseumOrderFailViewModel get() {
        // The new instance is passed together with the injector, and the result of that call is
        // returned.
        return b.a.c_2.a(injector, new MuseumOrderFailViewModel(orderServiceProvider.b(), frameworkModuleProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
