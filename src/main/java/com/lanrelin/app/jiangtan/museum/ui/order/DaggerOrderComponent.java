/*
 * Wires the order screens' dependencies. A Builder collects an ActivityModule and a
 * MuseumComponent, build() checks both, and the constructor links every provider and injector
 * once. The ReservationApi comes from the MuseumComponent on each request, while the
 * ResultCallback comes from the ActivityModule and is memoized per component. OrderViewModel
 * instances are made by a factory that runs an injector built from the repository provider, and
 * inject hands NewOrderActivity or NewUserActivity to its matching members injector.
 */
package com.lanrelin.app.jiangtan.museum.ui.order;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideComponentFactory;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderComponent implements OrderComponent {
    private MembersInjector<OrderViewModel> orderViewModelInjector;

    private Provider<ReservationApi> repositoryProvider;

    private Provider<ResultCallback> schedulerProvider;

    private Provider<OrderViewModel> orderViewModelProvider;

    private MembersInjector<NewOrderActivity> newOrderActivityInjector;

    private MembersInjector<NewUserActivity> newUserActivityInjector;

    private DaggerOrderComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the repository provider must exist before the injectors that take it, and the
     * view model factory needs its injector and the callback provider first.
     */
    private void initialize(final Builder builder) {

        // Every injector below reads the repository through this one provider, which asks the
        // MuseumComponent again on each get().
        this.repositoryProvider = new RepositoryProvider(builder.museumModule);

        this.orderViewModelInjector = OrderMembersInjector.create(repositoryProvider);

        // DoubleCheck makes the callback a single instance for this component, so every
        // OrderViewModel built from this component shares it.
        this.schedulerProvider = DoubleCheck.provider(ActivityModule_ProvideComponentFactory.create(builder.frameworkModule));

        // Not memoized: each get() on this provider builds a new OrderViewModel.
        this.orderViewModelProvider = OrderViewModelFactory.create(orderViewModelInjector, schedulerProvider);

        this.newOrderActivityInjector =
                NewOrderActivityInjector.create(orderViewModelProvider, repositoryProvider);

        this.newUserActivityInjector = NewUserActivityMembersInjector.create(this.repositoryProvider);
    }

    @Override
    public void inject(NewOrderActivity activity) {
        newOrderActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NewUserActivity activity) {
        newUserActivityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ActivityModule frameworkModule;

        private MuseumComponent museumModule;

        private Builder() {
        }

        public Builder setFrameworkModule(ActivityModule frameworkModule) {
            // checkNotNull rejects null at the setter, so build() only has to detect a setter that
            // was never called.
            this.frameworkModule = Preconditions.checkNotNull(frameworkModule);
            return this;
        }

        public Builder setMuseumModule(MuseumComponent museumModule) {
            this.museumModule = Preconditions.checkNotNull(museumModule);
            return this;
        }

        /**
         * Both setters must have been called; a missing one fails here with the module's class
         * name instead of later during injection.
         */
        public OrderComponent build() {
            if (frameworkModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (museumModule == null) {
                throw new IllegalStateException(MuseumComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderComponent(this);
        }
    }

    /**
     * Adapts the MuseumComponent's getService() to a Provider, throwing NullPointerException with
     * the given message if it returns null.
     */
    private static class RepositoryProvider implements Provider<ReservationApi> {
        private final MuseumComponent component;

        RepositoryProvider(MuseumComponent component) {
            this.component = component;
        }

        public ReservationApi getRepository() {
            return Preconditions.checkNotNull(
                    component.getService(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public ReservationApi get() {
            return getRepository();
        }
    }
}
