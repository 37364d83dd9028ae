package com.lanrelin.app.jiangtan.framework.di;

import android.content.Context;

import com.lanrelin.app.common.util.SharedPrefsHelper;

import b.a.b_2;
import b.a.d_2;
import javax.a.a_2;

public final class NetworkModule_ProvideCommonHelperFactory
    implements b_2<SharedPrefsHelper> {
  private final NetworkModule module;

  private final a_2<Context> contextProvider;

  public NetworkModule_ProvideCommonHelperFactory(
      NetworkModule module, a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static b_2<SharedPrefsHelper> create(NetworkModule module, a_2<Context> contextProvider) {
    return new NetworkModule_ProvideCommonHelperFactory(module, contextProvider);
  }

  public SharedPrefsHelper provideCommonHelper() {
    return d_2.a(
        module.provideCommonHelper(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPrefsHelper b() {
    return provideCommonHelper();
  }
}
