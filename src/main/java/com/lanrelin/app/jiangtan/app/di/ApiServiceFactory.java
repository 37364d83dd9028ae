package com.lanrelin.app.jiangtan.app.di;

import com.lanrelin.app.jiangtan.app.net.FeedbackApi;

import retrofit2.Retrofit;

/**
 * This class creates the provider for the apiService method in the NetworkModule
 * module.
 */
public final class ApiServiceFactory implements b.a.b_2 {
    private final NetworkModule module;

    private final javax.a.a_2<Retrofit> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, javax.a.a_2<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object b() {
        return provideApiService();
    }

    public FeedbackApi provideApiService() {
        return b.a.d_2.a(
                module.provideApiService(retrofitProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<FeedbackApi> create(NetworkModule module, javax.a.a_2<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }
}
