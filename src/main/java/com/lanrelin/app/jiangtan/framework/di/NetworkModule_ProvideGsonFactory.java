package com.lanrelin.app.jiangtan.framework.di;

import com.google.gson.Gson;

import b.a.b_2;
import b.a.d_2;

public final class NetworkModule_ProvideGsonFactory implements b_2<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static b_2<Gson> create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }

  public Gson provideGson() {
    return d_2.a(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson b() {
    return provideGson();
  }
}
