/*
 * Builds the OkHttpClient by resolving three providers (TokenStore, HttpInterceptor and
 * TokenAuthenticator) and passing them to NetworkModule.provideOkHttpClient, which sets up the
 * timeouts, interceptors and authenticator. DaggerAppComponent hands this factory cached
 * providers. The TokenStore given here is therefore the same object the TokenAuthenticator was
 * built with, so the header interceptor and the authenticator work from one store.
 */
package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.net.HttpInterceptor;
import com.lanrelin.app.jiangtan.framework.net.client.TokenAuthenticator;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<TokenStore> apiServiceProvider;

  private final Provider<HttpInterceptor> networkConfigProvider;

  private final Provider<TokenAuthenticator> interceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<TokenStore> apiServiceProvider,
      Provider<HttpInterceptor> networkConfigProvider,
      Provider<TokenAuthenticator> interceptorProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert networkConfigProvider != null;
    this.networkConfigProvider = networkConfigProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<TokenStore> apiServiceProvider,
      Provider<HttpInterceptor> networkConfigProvider,
      Provider<TokenAuthenticator> interceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module, apiServiceProvider, networkConfigProvider, interceptorProvider);
  }

  /**
   * Arguments resolve left to right, so the TokenStore exists before the authenticator's provider
   * asks for it; a null client throws NullPointerException.
   */
  public OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            apiServiceProvider.get(), networkConfigProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }
}
