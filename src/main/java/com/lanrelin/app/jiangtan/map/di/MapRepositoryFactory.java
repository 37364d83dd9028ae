/*
 * On each get(), produces MapRepository by passing apiProvider's MapApi to
 * MapModule.provideMapRepository. A null result becomes a NullPointerException. The constructor's
 * asserts check only when Java assertions are enabled. create is the static entry point that
 * MapComponentImpl calls before wrapping the factory in DoubleCheck.
 */
package com.lanrelin.app.jiangtan.map.di;

import com.lanrelin.app.jiangtan.map.data.MapRepository;
import com.lanrelin.app.jiangtan.map.net.MapApi;

public final  class MapRepositoryFactory implements dagger.internal.Factory<MapRepository> {
  private final MapModule module;

  private final javax.inject.Provider<MapApi> apiProvider;

  public MapRepositoryFactory(MapModule module, javax.inject.Provider<MapApi> apiProvider) {  
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MapRepository get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideMapRepository(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MapRepository> create(MapModule module, javax.inject.Provider<MapApi> apiProvider) {  
    return new MapRepositoryFactory(module, apiProvider);
  }
}
