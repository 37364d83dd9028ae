package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.location.LocationClientFactory;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;

import b.a.b_2;
import b.a.d_2;
import javax.a.a_2;

public final class NetworkModule_ProvideRepositoryFactory implements b_2<LocationProvider> {
  private final NetworkModule module;

  private final a_2<LocationClientFactory> localStoreProvider;

  public NetworkModule_ProvideRepositoryFactory(
      NetworkModule module, a_2<LocationClientFactory> localStoreProvider) {
    assert module != null;
    this.module = module;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  public static b_2<LocationProvider> create(
      NetworkModule module, a_2<LocationClientFactory> localStoreProvider) {
    return new NetworkModule_ProvideRepositoryFactory(module, localStoreProvider);
  }

  public LocationProvider provideRepository() {
    return d_2.a(
        module.provideRepository(localStoreProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationProvider b() {
    return provideRepository();
  }
}
