/*
 * Builds the FileCache by passing the Context from contextProvider to
 * NetworkModule.provideResourceManager; a null result throws NullPointerException. Under
 * DaggerAppComponent, that Context is the Application from AppModule, and the FileCache is created
 * once and returned from getResourceManager.
 */
package com.lanrelin.app.jiangtan.framework.di;

import android.content.Context;

import com.lanrelin.app.common.util.FileCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideResourceManagerFactory implements Factory<FileCache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideResourceManagerFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<FileCache> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideResourceManagerFactory(module, contextProvider);
  }

  /**
   * Each call asks the module again; sharing one FileCache depends on the DoubleCheck wrapper
   * around this factory.
   */
  public FileCache provideResourceManager() {
    return Preconditions.checkNotNull(
        module.provideResourceManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileCache get() {
    return provideResourceManager();
  }
}
