/*
 * Produces FeedbackApi instances by asking NetworkModule to build one from the Retrofit in the
 * given provider. Each get call builds anew; AppComponentImpl caches the result by wrapping this
 * factory in DoubleCheck.
 */
package com.lanrelin.app.jiangtan.app.di;

import com.lanrelin.app.jiangtan.app.net.FeedbackApi;

import retrofit2.Retrofit;

/**
 * This class creates the provider for the apiService method in the NetworkModule
 * module.
 */
public final class ApiServiceFactory implements dagger.internal.Factory {
    private final NetworkModule module;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // Implements the raw Factory type, so it returns Object; typed callers use
        // provideApiService.
        return provideApiService();
    }

    public FeedbackApi provideApiService() {
        // Fetches a Retrofit from the provider on every call. A null service from the module
        // becomes a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed entry point used when wiring AppComponentImpl.
     */
    public static dagger.internal.Factory<FeedbackApi> create(NetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }
}
