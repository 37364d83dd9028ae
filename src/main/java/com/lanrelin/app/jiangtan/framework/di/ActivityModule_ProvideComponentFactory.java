package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

import b.a.b_2;
import b.a.d_2;

public final class ActivityModule_ProvideComponentFactory implements b_2<ResultCallback> {
  private final ActivityModule module;

  public ActivityModule_ProvideComponentFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static b_2<ResultCallback> create(ActivityModule module) {
    return new ActivityModule_ProvideComponentFactory(module);
  }

  public ResultCallback provideComponent() {
    return d_2.a(
        module.getActivityComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResultCallback b() {
    return provideComponent();
  }
}
