package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.common.util.SharedPrefsHelper;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;

import b.a.b_2;
import b.a.d_2;
import javax.a.a_2;

public final class NetworkModule_ProvideApiServiceFactory implements b_2<TokenStore> {
  private final NetworkModule module;

  private final a_2<SharedPrefsHelper> commonHelperProvider;

  public NetworkModule_ProvideApiServiceFactory(
      NetworkModule module, a_2<SharedPrefsHelper> commonHelperProvider) {
    assert module != null;
    this.module = module;
    assert commonHelperProvider != null;
    this.commonHelperProvider = commonHelperProvider;
  }

  public static b_2<TokenStore> create(
      NetworkModule module, a_2<SharedPrefsHelper> commonHelperProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, commonHelperProvider);
  }

  public TokenStore provideApiService() {
    return d_2.a(
        module.provideApiService(commonHelperProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TokenStore b() {
    return provideApiService();
  }
}
