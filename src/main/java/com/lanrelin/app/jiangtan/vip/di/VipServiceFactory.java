/*
 * Factory that turns a Retrofit provider and a VipServiceModule into a VipCardApi, rejecting a
 * null result.
 */
package com.lanrelin.app.jiangtan.vip.di;

import com.lanrelin.app.jiangtan.vip.api.VipCardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class VipServiceFactory implements Factory<VipCardApi>{
    private final VipServiceModule vipServiceModule;
    private final Provider<Retrofit> retrofit;

    public VipServiceFactory(VipServiceModule vipServiceModule,  Provider<Retrofit> retrofit) {
        assert vipServiceModule != null;
        this.vipServiceModule = vipServiceModule;
        assert retrofit != null;
        this.retrofit = retrofit;
    }

    public static Factory<VipCardApi> create(VipServiceModule vipServiceModule,
            Provider<Retrofit> retrofit) {
        return new VipServiceFactory(vipServiceModule, retrofit);
    }

    @Override
    public VipCardApi get() {
        // Every get fetches Retrofit and asks the module for a new service. Only the DoubleCheck
        // wrapper in the component limits this to one call. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(vipServiceModule.provideVipService(retrofit.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
