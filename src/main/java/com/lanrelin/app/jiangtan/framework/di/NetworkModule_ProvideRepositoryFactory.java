/*
 * Produces the LocationProvider by passing the LocationClientFactory from localStoreProvider into
 * NetworkModule.provideRepository, which wraps it in a DefaultLocationProvider; a null result
 * throws NullPointerException. DaggerAppComponent caches the result and returns it from
 * getViewModel, so the whole location chain, from Context to client factory to provider, is built
 * on that first call.
 */
package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.location.LocationClientFactory;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideRepositoryFactory implements Factory<LocationProvider> {
  private final NetworkModule module;

  private final Provider<LocationClientFactory> localStoreProvider;

  public NetworkModule_ProvideRepositoryFactory(
      NetworkModule module, Provider<LocationClientFactory> localStoreProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null argument fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  public static Factory<LocationProvider> create(
      NetworkModule module, Provider<LocationClientFactory> localStoreProvider) {
    return new NetworkModule_ProvideRepositoryFactory(module, localStoreProvider);
  }

  public LocationProvider provideRepository() {
    return Preconditions.checkNotNull(
        module.provideRepository(localStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationProvider get() {
    return provideRepository();
  }
}
