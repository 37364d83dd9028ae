/*
 * Supplies NaviActivity with its one dependency, a LocationProvider taken from a ShopComponent.
 * The builder must receive the ShopComponent before build(); initialize() wraps it in a provider,
 * and inject() passes the activity to a members injector built on that provider.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi;

import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.shops.di.ShopComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNaviComponent implements NaviComponent {

  private Provider<LocationProvider> locationServiceProvider;

  private MembersInjector<NaviActivity> activityMembersInjector;

  private DaggerNaviComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The provider keeps the ShopComponent and calls frameworkService() on every get(), so no
    // LocationProvider is cached in this class.
    this.locationServiceProvider = new LocationServiceProvider(builder.shopComponent);
    this.activityMembersInjector = NaviActivity_MembersInjector.create(locationServiceProvider);
  }

  @Override
  public void inject(NaviActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShopComponent shopComponent;

    private Builder() {
    }

    public Builder shopComponent(ShopComponent shopComponent) {
      this.shopComponent = Preconditions.checkNotNull(shopComponent);
      return this;
    }

    public NaviComponent build() {
      // Failing here means LocationServiceProvider is never built around a null component.
      if (shopComponent == null) {
        throw new IllegalStateException(ShopComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNaviComponent(this);
    }
  }

  private static class LocationServiceProvider implements Provider<LocationProvider> {
    private final ShopComponent shopComponent;

    LocationServiceProvider(ShopComponent shopComponent) {
      this.shopComponent = shopComponent;
    }

    @Override
    public LocationProvider get() {
      // If frameworkService() returns null, a NullPointerException with this message is thrown
      // instead of injecting null.
      return Preconditions.checkNotNull(shopComponent.frameworkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
