package com.lanrelin.app.jiangtan.app.ui.splash;

import com.lanrelin.app.jiangtan.framework.location.LocationProvider;

/**
 * Writes the package-visible locationHelper field directly, so that field cannot be made private.
 */
public final class SplashActivity_MembersInjector implements b.a_2<SplashActivity> {
  private final javax.a.a_2<LocationProvider> repositoryProvider;

  public SplashActivity_MembersInjector(javax.a.a_2<LocationProvider> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static b.a_2<SplashActivity> create(javax.a.a_2<LocationProvider> repositoryProvider) {
    return new SplashActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void a(SplashActivity instance) {
    // Rejects a null instance before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationHelper = repositoryProvider.b();
  }
}
