package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.net.HttpInterceptor;
import com.lanrelin.app.jiangtan.framework.net.client.TokenAuthenticator;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;

import b.a.b_2;
import b.a.d_2;
import e.y;
import javax.a.a_2;

public final class NetworkModule_ProvideOkHttpClientFactory implements b_2<y> {
  private final NetworkModule module;

  private final a_2<TokenStore> apiServiceProvider;

  private final a_2<HttpInterceptor> networkConfigProvider;

  private final a_2<TokenAuthenticator> interceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      a_2<TokenStore> apiServiceProvider,
      a_2<HttpInterceptor> networkConfigProvider,
      a_2<TokenAuthenticator> interceptorProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  public static b_2<y> create(
      NetworkModule module,
      a_2<TokenStore> apiServiceProvider,
      a_2<HttpInterceptor> networkConfigProvider,
      a_2<TokenAuthenticator> interceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module, apiServiceProvider, networkConfigProvider, interceptorProvider);
  }

  public y provideOkHttpClient() {
    return d_2.a(
        module.provideOkHttpClient(
            apiServiceProvider.b(), networkConfigProvider.b(), interceptorProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public y b() {
    return provideOkHttpClient();
  }
}
