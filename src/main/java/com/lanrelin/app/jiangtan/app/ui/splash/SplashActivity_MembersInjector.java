/*
 * Fills SplashActivity's locationHelper field from the provider it is given, and create is the
 * factory that DaggerSplashComponent calls. The direct field write works because the field is
 * package-private and in the same package.
 */
package com.lanrelin.app.jiangtan.app.ui.splash;

import com.lanrelin.app.jiangtan.framework.location.LocationProvider;

public final class SplashActivity_MembersInjector implements dagger.MembersInjector<SplashActivity> {
  private final javax.inject.Provider<LocationProvider> repositoryProvider;

  public SplashActivity_MembersInjector(javax.inject.Provider<LocationProvider> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<SplashActivity> create(javax.inject.Provider<LocationProvider> repositoryProvider) {
    return new SplashActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails here with a clear message instead of later inside the provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider once per injection.
    instance.locationHelper = repositoryProvider.get();
  }
}
