/*
 * Supplies the LocationClientFactory by passing the Context from contextProvider to
 * NetworkModule.provideLocalStore, which returns an AmapLocationClientFactory; null results throw
 * NullPointerException. Its output feeds NetworkModule_ProvideRepositoryFactory, which wraps it in
 * a DefaultLocationProvider.
 */
package com.lanrelin.app.jiangtan.framework.di;

import android.content.Context;

import com.lanrelin.app.jiangtan.framework.location.LocationClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideLocalStoreFactory implements Factory<LocationClientFactory> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideLocalStoreFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<LocationClientFactory> create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideLocalStoreFactory(module, contextProvider);
  }

  /**
   * Each call asks the module again; the single shared instance comes from DaggerAppComponent's
   * DoubleCheck wrapper.
   */
  public LocationClientFactory provideLocalStore() {
    return Preconditions.checkNotNull(
        module.provideLocalStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationClientFactory get() {
    return provideLocalStore();
  }
}
