/*
 * Implements AppComponent by wiring all providers once, in the constructor. Retrofit, HTTP client,
 * location provider and image URL builder are fetched from the framework component on each
 * request. FeedbackApi and BannerApi are made by NetworkModule and cached by DoubleCheck, so each
 * is created once per component. BannerRepository comes from BannerRepositoryFactory, which is not
 * wrapped in DoubleCheck and uses a members injector fed the cached BannerApi. Instances come only
 * from the builder.
 */
package com.lanrelin.app.jiangtan.app.di;

import com.lanrelin.app.jiangtan.app.repository.BannerRepository;
import com.lanrelin.app.jiangtan.app.repository.BannerRepositoryFactory;
import com.lanrelin.app.jiangtan.app.repository.BannerRepositoryMembersInjector;
import com.lanrelin.app.jiangtan.app.net.BannerApi;
import com.lanrelin.app.jiangtan.app.net.FeedbackApi;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This class implements the AppComponent interface from the app.
 */

public final class AppComponentImpl implements AppComponent {
    /**
     * Cached: the first get creates the FeedbackApi, and later gets return that same object.
     */
    private javax.inject.Provider<FeedbackApi> apiServiceProvider;

    /**
     * Injects the cached BannerApi into BannerRepository members when the factory builds one.
     */
    private dagger.MembersInjector<BannerRepository> dataServiceScoped;

    private javax.inject.Provider<BannerRepository> dataServiceProvider;

    private javax.inject.Provider<Retrofit> retrofitProvider;

    private javax.inject.Provider<BannerApi> auxApiServiceProvider;

    private javax.inject.Provider<ImageUrlBuilder> configProvider;

    private javax.inject.Provider<OkHttpClient> okHttpProvider;

    private javax.inject.Provider<LocationProvider> localStoreProvider;

    private AppComponentImpl(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentBuilder builder) {
        // The order matters: each factory keeps the provider reference passed to it.
        // retrofitProvider must be set before both API factories, auxApiServiceProvider before the
        // members injector, and the injector before the repository factory.
        this.retrofitProvider = new RetrofitProvider(builder.component);
        this.apiServiceProvider =
                dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, retrofitProvider));
        this.auxApiServiceProvider =
                dagger.internal.DoubleCheck.provider(AuxApiServiceFactory.create(builder.networkModule, retrofitProvider));
        this.dataServiceScoped = BannerRepositoryMembersInjector.create(auxApiServiceProvider);
        this.dataServiceProvider = BannerRepositoryFactory.create(dataServiceScoped);
        // These three have no dependencies here and only forward to the framework component.
        this.localStoreProvider = new LocalStoreProvider(builder.component);
        this.configProvider = new ConfigProvider(builder.component);
        this.okHttpProvider = new OkHttpProvider(builder.component);
    }

    @Override
    public LocationProvider getLocalStore() {
        return localStoreProvider.get();
    }

    @Override
    public ImageUrlBuilder getConfig() {
        return configProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpProvider.get();
    }

    @Override
    public FeedbackApi getApiService() {
        return apiServiceProvider.get();
    }

    @Override
    public BannerRepository getDataService() {
        // Not cached at this level; each call goes through BannerRepositoryFactory.
        return dataServiceProvider.get();
    }

    public static final class AppComponentBuilder {
        private NetworkModule networkModule;

        private com.lanrelin.app.jiangtan.framework.di.AppComponent component;

        private AppComponentBuilder() {
        }

        /**
         * A missing NetworkModule is replaced by a new one. A missing framework component fails
         * with IllegalStateException naming its type.
         */
        public AppComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (component == null) {
                throw new IllegalStateException("" + com.lanrelin.app.jiangtan.framework.di.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public AppComponentBuilder setNetworkModule(NetworkModule networkModule) {
            // Null is rejected here with NullPointerException, when it is set, not later at build.
            this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
            return this;
        }

        public AppComponentBuilder setComponent(com.lanrelin.app.jiangtan.framework.di.AppComponent component) {
            this.component = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * Forwards each get to the framework component without caching. A null result becomes
     * NullPointerException.
     */
    private static class OkHttpProvider implements javax.inject.Provider {
        private final com.lanrelin.app.jiangtan.framework.di.AppComponent component;

        OkHttpProvider(com.lanrelin.app.jiangtan.framework.di.AppComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideOkHttp();
        }

        public OkHttpClient provideOkHttp() {
            return dagger.internal.Preconditions.checkNotNull(
                    component.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both API factories read Retrofit through this provider, so they see the base URL set by
     * AppComponentHolder.
     */
    private static class RetrofitProvider implements javax.inject.Provider {
        private final com.lanrelin.app.jiangtan.framework.di.AppComponent component;

        RetrofitProvider(com.lanrelin.app.jiangtan.framework.di.AppComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideRetrofit();
        }

        public Retrofit provideRetrofit() {
            return dagger.internal.Preconditions.checkNotNull(
                    component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigProvider implements javax.inject.Provider {
        private final com.lanrelin.app.jiangtan.framework.di.AppComponent component;

        ConfigProvider(com.lanrelin.app.jiangtan.framework.di.AppComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideConfig();
        }

        public ImageUrlBuilder provideConfig() {
            // The ImageUrlBuilder is taken from the framework component's getNavigator.
            return dagger.internal.Preconditions.checkNotNull(
                    component.getNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LocalStoreProvider implements javax.inject.Provider {
        private final com.lanrelin.app.jiangtan.framework.di.AppComponent component;

        LocalStoreProvider(com.lanrelin.app.jiangtan.framework.di.AppComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideLocalStore();
        }

        public LocationProvider provideLocalStore() {
            // The LocationProvider is taken from the framework component's getViewModel.
            return dagger.internal.Preconditions.checkNotNull(
                    component.getViewModel(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
