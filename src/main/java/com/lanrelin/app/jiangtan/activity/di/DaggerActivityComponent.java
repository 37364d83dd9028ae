/*
 * Wires the ActivityComponent graph. The builder collects an ApiModule and the app-level
 * AppComponent. initialize chains a Retrofit lookup on that AppComponent into the factory that
 * makes ReservationService. The service provider is wrapped so that getApiService returns one
 * shared instance per component. build needs appComponent to have been set, while apiModule is
 * optional.
 */
package com.lanrelin.app.jiangtan.activity.di;

import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;
import com.lanrelin.app.jiangtan.framework.di.AppComponent;

import retrofit2.Retrofit;

public final class DaggerActivityComponent implements ActivityComponent {
    private javax.inject.Provider<Retrofit> retrofitProvider;

    private javax.inject.Provider<ReservationService> apiServiceProvider;

    private DaggerActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Retrofit is read from the AppComponent when first needed, not at build time.
        this.retrofitProvider = new RetrofitProvider(builder.appComponent);

        // the api service is created once and then reused
        this.apiServiceProvider =
                dagger.internal.DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(builder.apiModule, retrofitProvider));
    }

    @Override
    public ReservationService getApiService() {
        return apiServiceProvider.get();
    }

    public static final class Builder {
        private ApiModule apiModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder apiModule(ApiModule apiModule) {
            // A null module is rejected at once rather than falling back to the default in build.
            this.apiModule = dagger.internal.Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ActivityComponent build() {
            // A missing ApiModule is replaced by one made with no arguments.
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            // AppComponent has no default, so building without it throws IllegalStateException.
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.lanrelin.app.jiangtan.framework.di.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }
    }

    private static class RetrofitProvider implements javax.inject.Provider {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Asks the AppComponent on each call and rejects a null Retrofit. Because the service
         * provider is cached, this runs once per component, on the first getApiService call.
         */
        public Retrofit get() {
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
