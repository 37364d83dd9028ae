/*
 * Factory<Gson> over NetworkModule.provideGson: each get() builds a new configured Gson and
 * rejects null. DaggerAppComponent caches one through DoubleCheck, and that instance is the one
 * Retrofit receives.
 */
package com.lanrelin.app.jiangtan.framework.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Gson> create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }

  public Gson provideGson() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideGson();
  }
}
