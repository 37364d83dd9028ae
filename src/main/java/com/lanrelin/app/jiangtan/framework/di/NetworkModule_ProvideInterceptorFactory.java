/*
 * Builds the TokenAuthenticator by handing NetworkModule.provideInterceptor the TokenStore from
 * apiServiceProvider; a null result throws NullPointerException. In DaggerAppComponent,
 * apiServiceProvider is cached, so the authenticator reads the same store that the OkHttpClient's
 * header interceptor uses.
 */
package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.net.client.TokenAuthenticator;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideInterceptorFactory
    implements Factory<TokenAuthenticator> {
  private final NetworkModule module;

  private final Provider<TokenStore> apiServiceProvider;

  public NetworkModule_ProvideInterceptorFactory(
      NetworkModule module, Provider<TokenStore> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static Factory<TokenAuthenticator> create(
      NetworkModule module, Provider<TokenStore> apiServiceProvider) {
    return new NetworkModule_ProvideInterceptorFactory(module, apiServiceProvider);
  }

  /**
   * Resolving apiServiceProvider here may in turn build the SharedPrefsHelper and the Context if
   * nothing has asked for them yet.
   */
  public TokenAuthenticator provideInterceptor() {
    return Preconditions.checkNotNull(
        module.provideInterceptor(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TokenAuthenticator get() {
    return provideInterceptor();
  }
}
