package com.lanrelin.app.jiangtan.framework.di;

import android.content.Context;

import com.lanrelin.app.jiangtan.framework.location.LocationClientFactory;

import b.a.b_2;
import b.a.d_2;
import javax.a.a_2;

public final class NetworkModule_ProvideLocalStoreFactory implements b_2<LocationClientFactory> {
  private final NetworkModule module;

  private final a_2<Context> contextProvider;

  public NetworkModule_ProvideLocalStoreFactory(
      NetworkModule module, a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static b_2<LocationClientFactory> create(
      NetworkModule module, a_2<Context> contextProvider) {
    return new NetworkModule_ProvideLocalStoreFactory(module, contextProvider);
  }

  public LocationClientFactory provideLocalStore() {
    return d_2.a(
        module.provideLocalStore(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationClientFactory b() {
    return provideLocalStore();
  }
}
