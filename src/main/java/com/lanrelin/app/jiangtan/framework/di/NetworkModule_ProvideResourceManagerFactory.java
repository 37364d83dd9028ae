package com.lanrelin.app.jiangtan.framework.di;

import android.content.Context;

import com.lanrelin.app.common.util.FileCache;

import b.a.b_2;
import b.a.d_2;
import javax.a.a_2;

public final class NetworkModule_ProvideResourceManagerFactory implements b_2<FileCache> {
  private final NetworkModule module;

  private final a_2<Context> contextProvider;

  public NetworkModule_ProvideResourceManagerFactory(
      NetworkModule module, a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static b_2<FileCache> create(NetworkModule module, a_2<Context> contextProvider) {
    return new NetworkModule_ProvideResourceManagerFactory(module, contextProvider);
  }

  public FileCache provideResourceManager() {
    return d_2.a(
        module.provideResourceManager(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileCache b() {
    return provideResourceManager();
  }
}
