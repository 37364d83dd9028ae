/*
 * On each get(), builds MapApi by passing the Retrofit from retrofitProvider to
 * MapModule.provideMapApi. A null result becomes a NullPointerException. The constructor's asserts
 * check only when Java assertions are enabled. No caching happens here; MapComponentImpl wraps the
 * factory in DoubleCheck.
 */
package com.lanrelin.app.jiangtan.map.di;

import com.lanrelin.app.jiangtan.map.net.MapApi;

import retrofit2.Retrofit;

public final  class MapApiFactory implements dagger.internal.Factory<MapApi> {
  private final MapModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public MapApiFactory(MapModule module, javax.inject.Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapApi get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideMapApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MapApi> create(MapModule module, javax.inject.Provider<Retrofit> retrofitProvider) {  
    return new MapApiFactory(module, retrofitProvider);
  }
}
