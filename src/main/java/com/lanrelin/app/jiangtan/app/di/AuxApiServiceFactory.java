package com.lanrelin.app.jiangtan.app.di;

import com.lanrelin.app.jiangtan.app.net.BannerApi;

import retrofit2.Retrofit;

/**
 * This class creates the provider for the auxApiService method in the NetworkModule
 * module.
 */
public final class AuxApiServiceFactory implements b.a.b_2 {
    private final NetworkModule module;

    private final javax.a.a_2<Retrofit> retrofitProvider;

    public AuxApiServiceFactory(NetworkModule module, javax.a.a_2<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object b() {
        return provideAuxApiService();
    }

    public BannerApi provideAuxApiService() {
        return b.a.d_2.a(
                module.provideAuxApiService(retrofitProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<BannerApi> create(NetworkModule module, javax.a.a_2<Retrofit> retrofitProvider) {
        return new AuxApiServiceFactory(module, retrofitProvider);
    }
}
