/*
 * Supplies ReservationService on demand by fetching Retrofit from its provider and passing it to
 * ApiModule.provideApiService.
 */
package com.lanrelin.app.jiangtan.activity.di;

import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements dagger.internal.Factory {
    private final ApiModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;
    public ApiModule_ProvideApiServiceFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public static dagger.internal.Factory<ReservationService> create(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideApiServiceFactory(module, retrofitProvider);
    }

    /**
     * Every call fetches Retrofit and asks the module again, so any caching is left to the caller.
     * A null result throws NullPointerException with this message.
     */
    public ReservationService get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
