package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.net.client.TokenAuthenticator;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;

import b.a.b_2;
import b.a.d_2;
import javax.a.a_2;

public final class NetworkModule_ProvideInterceptorFactory
    implements b_2<TokenAuthenticator> {
  private final NetworkModule module;

  private final a_2<TokenStore> apiServiceProvider;

  public NetworkModule_ProvideInterceptorFactory(
      NetworkModule module, a_2<TokenStore> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static b_2<TokenAuthenticator> create(
      NetworkModule module, a_2<TokenStore> apiServiceProvider) {
    return new NetworkModule_ProvideInterceptorFactory(module, apiServiceProvider);
  }

  public TokenAuthenticator provideInterceptor() {
    return d_2.a(
        module.provideInterceptor(apiServiceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TokenAuthenticator b() {
    return provideInterceptor();
  }
}
