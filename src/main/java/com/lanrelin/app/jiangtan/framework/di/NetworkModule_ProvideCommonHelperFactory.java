/*
 * Builds the SharedPrefsHelper by passing the Context from contextProvider to
 * NetworkModule.provideCommonHelper; a null result throws NullPointerException. Under
 * DaggerAppComponent, that Context comes from AppModule, so the helper holds the Application.
 */
package com.lanrelin.app.jiangtan.framework.di;

import android.content.Context;

import com.lanrelin.app.common.util.SharedPrefsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideCommonHelperFactory
    implements Factory<SharedPrefsHelper> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCommonHelperFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<SharedPrefsHelper> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCommonHelperFactory(module, contextProvider);
  }

  /**
   * contextProvider.get() runs first. Each call here asks the module again, so sharing one helper
   * is left to the caller's DoubleCheck wrapper.
   */
  public SharedPrefsHelper provideCommonHelper() {
    return Preconditions.checkNotNull(
        module.provideCommonHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPrefsHelper get() {
    return provideCommonHelper();
  }
}
