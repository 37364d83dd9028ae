package com.lanrelin.app.jiangtan.activity.di;

import com.lanrelin.app.jiangtan.activity.reservation.ReservationService;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements b.a.b_2 {
    private final ApiModule module;
    private final javax.a.a_2<Retrofit> retrofitProvider;
    public ApiModule_ProvideApiServiceFactory(ApiModule module, javax.a.a_2<Retrofit> retrofitProvider) {
        // These asserts run only when the JVM enables assertions.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public static b.a.b_2<ReservationService> create(ApiModule module, javax.a.a_2<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideApiServiceFactory(module, retrofitProvider);
    }

    /**
     * Every call pulls the current Retrofit and creates a new service. Any reuse comes from how
     * the component wraps this factory.
     */
    public ReservationService get() {
        return b.a.d_2.a(
                module.provideApiService(retrofitProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
