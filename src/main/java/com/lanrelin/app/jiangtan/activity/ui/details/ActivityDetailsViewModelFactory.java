/*
 * Builds a fresh ActivityDetailsViewModel on each get. It pulls the context, ReservationService,
 * activity id and ResultCallback from their providers, calls the constructor, and then runs the
 * members injector on the new object. DaggerActivityDetailsComponent passes a no-op injector, so
 * in that component the constructor does all the wiring.
 */
package com.lanrelin.app.jiangtan.activity.ui.details;

import android.content.Context;

import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ActivityDetailsViewModelFactory implements Factory<ActivityDetailsViewModel> {
    /**
     * Applied after construction; a no-op injector leaves the view model exactly as the
     * constructor made it.
     */
    private final MembersInjector<ActivityDetailsViewModel> viewModelInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ReservationService> repositoryProvider;
    private final Provider<String> idProvider;
    private final Provider<ResultCallback> networkProvider;

    public ActivityDetailsViewModelFactory(MembersInjector<ActivityDetailsViewModel> viewModelInjector,
                                           Provider<Context> contextProvider,
                                           Provider<ReservationService> repositoryProvider,
                                           Provider<String> idProvider,
                                           Provider<ResultCallback> networkProvider) {
        // These asserts only run when Java assertions are enabled; with them off, a null provider
        // surfaces as a NullPointerException on the first get.
        assert viewModelInjector != null;
        this.viewModelInjector = viewModelInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert idProvider != null;
        this.idProvider = idProvider;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
    }

    public static Factory<ActivityDetailsViewModel> create(MembersInjector<ActivityDetailsViewModel> viewModelInjector,
                                                           Provider<Context> contextProvider,
                                                           Provider<ReservationService> repositoryProvider,
                                                           Provider<String> idProvider,
                                                           Provider<ResultCallback> networkProvider) {
        return new ActivityDetailsViewModelFactory(viewModelInjector, contextProvider, repositoryProvider,
                idProvider, networkProvider);
    }

    public ActivityDetailsViewModel createViewModel() {
        // Providers are read in constructor-argument order. Those that the component wraps in
        // DoubleCheck return the same object each time, while the view model itself is never
        // cached here.
        return MembersInjectors.injectMembers(viewModelInjector, new ActivityDetailsViewModel(contextProvider.get(), repositoryProvider.get(),
                idProvider.get(),
                networkProvider.get()));
    }

    @Override
    public ActivityDetailsViewModel get() {
        return createViewModel();
    }
}
