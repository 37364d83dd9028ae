/*
 * Supplies the HttpInterceptor, a LoggingInterceptor from NetworkModule.provideNetworkConfig, and
 * throws NullPointerException on null. In DaggerAppComponent, only
 * NetworkModule_ProvideOkHttpClientFactory consumes it, and that factory adds it as the client's
 * first interceptor.
 */
package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.net.HttpInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNetworkConfigFactory
    implements Factory<HttpInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkConfigFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<HttpInterceptor> create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkConfigFactory(module);
  }

  public HttpInterceptor provideNetworkConfig() {
    return Preconditions.checkNotNull(
        module.provideNetworkConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpInterceptor get() {
    return provideNetworkConfig();
  }
}
