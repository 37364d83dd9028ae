/*
 * Adapts ZoneModule into a Factory. Each get() takes Retrofit from the provider and passes it to
 * provideZoneService, so without caching around it every call builds a new service.
 * DaggerZoneComponent wraps it in DoubleCheck for that reason.
 */
package com.lanrelin.app.jiangtan.zone.di;

import com.lanrelin.app.jiangtan.zone.api.ActivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * ZoneModule 提供 ActivityService 的工厂
 */
public final class ZoneServiceFactory implements Factory<ActivityService> {
    private final ZoneModule module;

    private final Provider<Retrofit> retrofit;

    public ZoneServiceFactory(ZoneModule module, Provider<Retrofit> retrofit) {
        assert module != null;
        this.module = module;
        assert retrofit != null;
        this.retrofit = retrofit;
    }

    public static Factory<ActivityService> create(
            ZoneModule module, Provider<Retrofit> retrofit) {
        return new ZoneServiceFactory(module, retrofit);
    }

    public ActivityService getZoneService() {
        // A null service from the module raises NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideZoneService(retrofit.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ActivityService get() {
        return getZoneService();
    }
}
