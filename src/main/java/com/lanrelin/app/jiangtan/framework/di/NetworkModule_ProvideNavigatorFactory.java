package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;

import b.a.b_2;
import b.a.d_2;

public final class NetworkModule_ProvideNavigatorFactory implements b_2<ImageUrlBuilder> {
  private final NetworkModule module;

  public NetworkModule_ProvideNavigatorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public static b_2<ImageUrlBuilder> create(NetworkModule module) {
    return new NetworkModule_ProvideNavigatorFactory(module);
  }

  public ImageUrlBuilder provideNavigator() {
    return d_2.a(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageUrlBuilder b() {
    return provideNavigator();
  }
}
