/*
 * Creates a new OrderViewModel on each get() from the ResultCallback provider, then runs the
 * members injector on it before returning. DaggerOrderComponent uses this factory without
 * memoizing it.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

import javax.inject.Provider;

public final class OrderViewModelFactory implements Factory<OrderViewModel> {
    private final MembersInjector<OrderViewModel> viewModelInjector;

    /**
     * Supplies the ResultCallback passed to each view model's constructor.
     */
    private final Provider<ResultCallback> schedulerProvider;

    public OrderViewModelFactory(
            MembersInjector<OrderViewModel> viewModelInjector,
            Provider<ResultCallback> schedulerProvider) {
        assert viewModelInjector != null;
        this.viewModelInjector = viewModelInjector;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<OrderViewModel> create(
            MembersInjector<OrderViewModel> viewModelInjector,
            Provider<ResultCallback> schedulerProvider) {
        return new OrderViewModelFactory(viewModelInjector, schedulerProvider);
    }

    public OrderViewModel createViewModel() {
        // The constructor takes only the callback; the repository arrives through
        // viewModelInjector, so this step has to run before reload is called.
        return MembersInjectors.injectMembers(
                viewModelInjector, new OrderViewModel(schedulerProvider.get()));
    }

    @Override
    public OrderViewModel get() {
        return createViewModel();
    }
}
