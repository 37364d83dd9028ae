/*
 * Wraps NetworkModule.provideBaseUrl as a Factory<String>, throwing NullPointerException on null.
 * Each get() rereads the jiangtan.backend property, but DaggerAppComponent's DoubleCheck wrapper
 * keeps the first value for the component's life.
 */
package com.lanrelin.app.jiangtan.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideBaseUrlFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<String> create(NetworkModule module) {
    return new NetworkModule_ProvideBaseUrlFactory(module);
  }

  public String provideBaseUrl() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideBaseUrl();
  }
}
