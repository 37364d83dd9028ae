/*
 * Factory<ImageUrlBuilder> over NetworkModule.provideNavigator, which returns a new
 * ImageUrlBuilderImpl each time. DaggerAppComponent caches one and returns it from getNavigator; a
 * null result would throw NullPointerException.
 */
package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNavigatorFactory implements Factory<ImageUrlBuilder> {
  private final NetworkModule module;

  public NetworkModule_ProvideNavigatorFactory(NetworkModule module) {
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public static Factory<ImageUrlBuilder> create(NetworkModule module) {
    return new NetworkModule_ProvideNavigatorFactory(module);
  }

  public ImageUrlBuilder provideNavigator() {
    return Preconditions.checkNotNull(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageUrlBuilder get() {
    return provideNavigator();
  }
}
