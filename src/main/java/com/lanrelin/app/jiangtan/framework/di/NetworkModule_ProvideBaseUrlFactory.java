package com.lanrelin.app.jiangtan.framework.di;

import b.a.b_2;
import b.a.d_2;

public final class NetworkModule_ProvideBaseUrlFactory implements b_2<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideBaseUrlFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static b_2<String> create(NetworkModule module) {
    return new NetworkModule_ProvideBaseUrlFactory(module);
  }

  public String provideBaseUrl() {
    return d_2.a(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String b() {
    return provideBaseUrl();
  }
}
