/*
 * Builds the injector for both detail activities. The Builder takes a MuseumComponent, and
 * initialize wraps it in a provider of ReservationApi. Each activity gets one MembersInjector, and
 * both share that provider to set the activity's api field. appModule must be called before build,
 * and each activity calls its inject method from initView. Every provider get asks the
 * MuseumComponent's getService again instead of keeping an earlier result.
 */
package com.lanrelin.app.jiangtan.museum.ui.details;

import com.lanrelin.app.jiangtan.museum.api.ReservationApi;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponent;

public final class DaggerTicketDetailsComponent implements TicketDetailsComponent {
    private dagger.MembersInjector<TicketDetailsActivity> ticketDetailsActivityMembersInjector;

    private javax.inject.Provider<ReservationApi> getReservationApiProvider;

    private dagger.MembersInjector<OrderFailDetailsActivity> orderFailDetailsActivityMembersInjector;

    /**
     * The assert runs only when assertions are enabled; build has already refused a builder
     * without appModule.
     */
    private DaggerTicketDetailsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The provider is created first because both injectors receive it when they are created on the
     * next lines.
     */
    private void initialize(final Builder builder) {
        this.getReservationApiProvider = new ReservationApiProvider(builder.appModule);
        this.ticketDetailsActivityMembersInjector =
                TicketDetailsActivityMembersInjector.create(getReservationApiProvider);
        this.orderFailDetailsActivityMembersInjector =
                OrderFailDetailsActivityMembersInjector.create(getReservationApiProvider);
    }

    @Override
    public void injectOrderFailDetails(OrderFailDetailsActivity activity) {
        orderFailDetailsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectTicketDetails(TicketDetailsActivity activity) {
        ticketDetailsActivityMembersInjector.injectMembers(activity);
    }

    private static class ReservationApiProvider implements javax.inject.Provider {
        private final MuseumComponent appModule;

        ReservationApiProvider(MuseumComponent appModule) {
            this.appModule = appModule;
        }

        /**
         * A null from getService throws a NullPointerException with this message instead of
         * injecting null into an activity.
         */
        public ReservationApi get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appModule.getService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private MuseumComponent appModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when appModule was never called, so a component is never
         * built without its source.
         */
        public TicketDetailsComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(MuseumComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTicketDetailsComponent(this);
        }

        /**
         * Rejects null immediately, so the failure shows at the call that supplied it.
         */
        public Builder appModule(MuseumComponent appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
