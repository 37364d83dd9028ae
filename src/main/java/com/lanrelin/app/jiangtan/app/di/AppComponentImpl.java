package com.lanrelin.app.jiangtan.app.di;

import com.lanrelin.app.jiangtan.app.repository.BannerRepository;
import com.lanrelin.app.jiangtan.app.repository.BannerRepositoryFactory;
import com.lanrelin.app.jiangtan.app.repository.BannerRepositoryMembersInjector;
import com.lanrelin.app.jiangtan.app.net.BannerApi;
import com.lanrelin.app.jiangtan.app.net.FeedbackApi;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;

import e.y;

import retrofit2.Retrofit;

/**
 * This class implements the AppComponent interface from the app.
 */

public final class AppComponentImpl implements AppComponent {
    private javax.a.a_2<FeedbackApi> apiServiceProvider;

    private b.a_2<BannerRepository> dataServiceScoped;

    private javax.a.a_2<BannerRepository> dataServiceProvider;

    private javax.a.a_2<Retrofit> retrofitProvider;

    private javax.a.a_2<BannerApi> auxApiServiceProvider;

    private javax.a.a_2<ImageUrlBuilder> configProvider;

    private javax.a.a_2<y> okHttpProvider;

    private javax.a.a_2<LocationProvider> localStoreProvider;

    private AppComponentImpl(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentBuilder builder) {
        this.retrofitProvider = new RetrofitProvider(builder.component);
        this.apiServiceProvider =
                b.a.a_2.a(ApiServiceFactory.create(builder.networkModule, retrofitProvider));
        this.auxApiServiceProvider =
                b.a.a_2.a(AuxApiServiceFactory.create(builder.networkModule, retrofitProvider));
        this.dataServiceScoped = BannerRepositoryMembersInjector.create(auxApiServiceProvider);
        this.dataServiceProvider = BannerRepositoryFactory.create(dataServiceScoped);
        this.localStoreProvider = new LocalStoreProvider(builder.component);
        this.configProvider = new ConfigProvider(builder.component);
        this.okHttpProvider = new OkHttpProvider(builder.component);
    }

    @Override
    public LocationProvider getLocalStore() {
        return localStoreProvider.b();
    }

    @Override
    public ImageUrlBuilder getConfig() {
        return configProvider.b();
    }

    @Override
    public y getOkHttpClient() {
        return okHttpProvider.b();
    }

    @Override
    public FeedbackApi getApiService() {
        return apiServiceProvider.b();
    }

    @Override
    public BannerRepository getDataService() {
        return dataServiceProvider.b();
    }

    public static final class AppComponentBuilder {
        private NetworkModule networkModule;

        private com.lanrelin.app.jiangtan.framework.di.AppComponent component;

        private AppComponentBuilder() {
        }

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
            this.networkModule = b.a.d_2.a(networkModule);
            return this;
        }

        public AppComponentBuilder setComponent(com.lanrelin.app.jiangtan.framework.di.AppComponent component) {
            this.component = b.a.d_2.a(component);
            return this;
        }
    }

    private static class OkHttpProvider implements javax.a.a_2 {
        private final com.lanrelin.app.jiangtan.framework.di.AppComponent component;

        OkHttpProvider(com.lanrelin.app.jiangtan.framework.di.AppComponent component) {
            this.component = component;
        }

        @Override
        public Object b() {
            return provideOkHttp();
        }

        public y provideOkHttp() {
            return b.a.d_2.a(
                    component.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RetrofitProvider implements javax.a.a_2 {
        private final com.lanrelin.app.jiangtan.framework.di.AppComponent component;

        RetrofitProvider(com.lanrelin.app.jiangtan.framework.di.AppComponent component) {
            this.component = component;
        }

        @Override
        public Object b() {
            return provideRetrofit();
        }

        public Retrofit provideRetrofit() {
            return b.a.d_2.a(
                    component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigProvider implements javax.a.a_2 {
        private final com.lanrelin.app.jiangtan.framework.di.AppComponent component;

        ConfigProvider(com.lanrelin.app.jiangtan.framework.di.AppComponent component) {
            this.component = component;
        }

        @Override
        public Object b() {
            return provideConfig();
        }

        public ImageUrlBuilder provideConfig() {
            return b.a.d_2.a(
                    component.getNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LocalStoreProvider implements javax.a.a_2 {
        private final com.lanrelin.app.jiangtan.framework.di.AppComponent component;

        LocalStoreProvider(com.lanrelin.app.jiangtan.framework.di.AppComponent component) {
            this.component = component;
        }

        @Override
        public Object b() {
            return provideLocalStore();
        }

        public LocationProvider provideLocalStore() {
            return b.a.d_2.a(
                    component.getViewModel(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
