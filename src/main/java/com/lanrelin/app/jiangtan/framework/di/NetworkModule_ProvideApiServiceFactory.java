/*
 * Feeds NetworkModule.provideApiService the SharedPrefsHelper from commonHelperProvider and
 * returns the resulting TokenStore, throwing NullPointerException if that is null. The factory
 * keeps nothing itself; DaggerAppComponent wraps it in DoubleCheck so that one store is shared.
 */
package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.common.util.SharedPrefsHelper;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<TokenStore> {
  private final NetworkModule module;

  private final Provider<SharedPrefsHelper> commonHelperProvider;

  public NetworkModule_ProvideApiServiceFactory(
      NetworkModule module, Provider<SharedPrefsHelper> commonHelperProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert commonHelperProvider != null;
    this.commonHelperProvider = commonHelperProvider;
  }

  public static Factory<TokenStore> create(
      NetworkModule module, Provider<SharedPrefsHelper> commonHelperProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, commonHelperProvider);
  }

  public TokenStore provideApiService() {
    return Preconditions.checkNotNull(
        module.provideApiService(commonHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TokenStore get() {
    return provideApiService();
  }
}
