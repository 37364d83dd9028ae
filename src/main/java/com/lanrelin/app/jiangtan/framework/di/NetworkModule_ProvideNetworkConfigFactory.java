package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.net.HttpInterceptor;

import b.a.b_2;
import b.a.d_2;

public final class NetworkModule_ProvideNetworkConfigFactory
    implements b_2<HttpInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkConfigFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static b_2<HttpInterceptor> create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkConfigFactory(module);
  }

  public HttpInterceptor provideNetworkConfig() {
    return d_2.a(
        module.provideNetworkConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpInterceptor b() {
    return provideNetworkConfig();
  }
}
