/*
 * Wires the order-list fragments to their view models. The Builder collects a MuseumComponent and
 * an ActivityModule, and initialize builds the provider chain once per component. Each inject
 * overload then hands its fragment to the matching members injector. A ReservationApi is requested
 * from the MuseumComponent every time one is needed. The ResultCallback is created at most once
 * per component and shared by all three view-model factories. Each fragment builds its own
 * component, so that cached callback is per fragment.
 */
package com.lanrelin.app.jiangtan.museum.ui.list;

import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideComponentFactory;
import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponent;

public final class DaggerMuseumOrderComponent implements MuseumOrderComponent {
    /**
     * Not cached: each get() asks the MuseumComponent for its service again.
     */
    private javax.inject.Provider<ReservationApi> orderServiceProvider;

    private javax.inject.Provider<ResultCallback> frameworkModuleProvider;

    private javax.inject.Provider<PaidOrderPresenter> successViewModelProvider;

    private dagger.MembersInjector<MuseumOrderSuccessFragment> successInjector;

    private javax.inject.Provider<OrderingPresenter> orderingViewModelProvider;

    private dagger.MembersInjector<MuseumOrderingFragment> orderingInjector;

    private javax.inject.Provider<MuseumOrderFailViewModel> failViewModelProvider;

    private dagger.MembersInjector<MuseumOrderFailFragment> failInjector;

    /**
     * Only reachable through Builder.build, which has already checked that both modules are set.
     */
    private DaggerMuseumOrderComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.orderServiceProvider = new OrderServiceProvider(builder.museumModule);

        // DoubleCheck memoizes the provided callback, so the success, ordering and fail view
        // models built by this component all receive the same ResultCallback instance.
        this.frameworkModuleProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideComponentFactory.create(builder.frameworkModule));

        // View models are not scoped, so each get() on these factories builds a new instance. They
        // get a no-op members injector because they only need their constructor arguments.
        this.successViewModelProvider = PaidOrderPresenterFactory.create(dagger.internal.MembersInjectors.noOp(),
                orderServiceProvider, frameworkModuleProvider);

        // Providers must be assigned before the injectors that consume them, because create()
        // captures the provider references as they are at that moment.
        this.successInjector = OrderSuccessFragmentInjector.create(successViewModelProvider, orderServiceProvider);

        this.orderingViewModelProvider = OrderingPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), orderServiceProvider, frameworkModuleProvider);

        this.orderingInjector = OrderingFragmentInjector.create(orderingViewModelProvider);

        this.failViewModelProvider = MuseumOrderFailViewModelFactory.create(dagger.internal.MembersInjectors.noOp(), orderServiceProvider, frameworkModuleProvider);

        this.failInjector = MuseumOrderFailFragmentMembersInjector.create(failViewModelProvider);
    }

    @Override
    public void inject(MuseumOrderFailFragment fragment) {
        failInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MuseumOrderSuccessFragment fragment) {
        successInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MuseumOrderingFragment fragment) {
        orderingInjector.injectMembers(fragment);
    }

    /**
     * Adapts the MuseumComponent's getService() into a Provider, so the view-model factories can
     * pull a ReservationApi lazily when they construct a view model.
     */
    private static class OrderServiceProvider implements javax.inject.Provider<ReservationApi> {
        private final MuseumComponent module;

        OrderServiceProvider(MuseumComponent module) {
            this.module = module;
        }

        @Override
        public ReservationApi get() {
            return provideOrderService();
        }

        public ReservationApi provideOrderService() {
            // checkNotNull throws a NullPointerException with this message if the component hands
            // back null, so a null service never reaches a view model constructor.
            return dagger.internal.Preconditions.checkNotNull(module.getService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both modules are mandatory. The setters reject null immediately, and build() rejects any
     * module left unset.
     */
    public static final class Builder {
        private MuseumComponent museumModule;

        private ActivityModule frameworkModule;

        private Builder() {
        }

        public Builder setFrameworkModule(ActivityModule frameworkModule) {
            this.frameworkModule = dagger.internal.Preconditions.checkNotNull(frameworkModule);
            return this;
        }

        public Builder setMuseumModule(MuseumComponent museumComponent) {
            this.museumModule = dagger.internal.Preconditions.checkNotNull(museumComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing module's class. The ActivityModule is
         * checked first, so it is the one reported when neither module is set.
         */
        public MuseumOrderComponent build() {
            if (frameworkModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (this.museumModule == null) {
                throw new IllegalStateException(MuseumComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMuseumOrderComponent(this);
        }
    }
}
