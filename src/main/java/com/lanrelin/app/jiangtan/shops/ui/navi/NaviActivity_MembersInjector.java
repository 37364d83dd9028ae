/*
 * Members injector for NaviActivity: it keeps a LocationProvider provider and, on each
 * injectMembers call, asks it for a value and stores that in the activity's locationService field.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi;

import com.lanrelin.app.jiangtan.framework.location.LocationProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NaviActivity_MembersInjector implements MembersInjector<NaviActivity> {
  private final Provider<LocationProvider> locationServiceProvider;

  private NaviActivity_MembersInjector(Provider<LocationProvider> locationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<NaviActivity> create(Provider<LocationProvider> locationServiceProvider) {
    return new NaviActivity_MembersInjector(locationServiceProvider);
  }

  @Override
  public void injectMembers(NaviActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Compiles only while locationService is not private, since this class assigns it directly.
    instance.locationService = locationServiceProvider.get();
  }
}
