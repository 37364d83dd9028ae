package com.lanrelin.app.jiangtan.framework.di;

import android.content.Context;

import b.a.b_2;
import b.a.d_2;

public final class AppModule_ProvideContextFactory implements b_2<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static b_2<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public Context provideContext() {
    return d_2.a(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context b() {
    return provideContext();
  }
}
