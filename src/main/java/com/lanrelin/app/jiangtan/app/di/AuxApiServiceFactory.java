/*
 * Produces BannerApi instances from NetworkModule, using the Retrofit from the given provider.
 * Every get builds a new one; AppComponentImpl wraps this factory in DoubleCheck so the component
 * keeps only the first.
 */
package com.lanrelin.app.jiangtan.app.di;

import com.lanrelin.app.jiangtan.app.net.BannerApi;

import retrofit2.Retrofit;

/**
 * This class creates the provider for the auxApiService method in the NetworkModule
 * module.
 */
public final class AuxApiServiceFactory implements dagger.internal.Factory {
    private final NetworkModule module;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public AuxApiServiceFactory(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Untyped get required by the raw Factory type; it delegates to the typed method.
        return provideAuxApiService();
    }

    public BannerApi provideAuxApiService() {
        // Reads a fresh Retrofit from the provider on each call. A null module result throws
        // NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideAuxApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator used by AppComponentImpl when it wires its providers.
     */
    public static dagger.internal.Factory<BannerApi> create(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new AuxApiServiceFactory(module, retrofitProvider);
    }
}
