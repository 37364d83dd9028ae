/*
 * Builds the object graph that injects the favorite-shop list screen. The Builder must receive
 * both an ActivityModule and a ShopComponent before build succeeds. initialize wires providers in
 * dependency order: the shop service and location provider are read from the ShopComponent and
 * feed the view-model members injector. The module's ResultCallback is cached once per component,
 * and the factory combines both into view models. inject then hands that factory to the activity
 * injector.
 */
package com.lanrelin.app.jiangtan.shops.ui.favorite;

import dagger.internal.Preconditions;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.di.ActivityModule_ProvideComponentFactory;
import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.shops.di.ShopComponent;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

public final class DaggerShopFavoriteListComponent implements ShopFavoriteListComponent {
  /**
   * Not cached: every get asks the ShopComponent again through ShopRepositoryProvider.
   */
  private javax.inject.Provider<ShopService> shopRepositoryProvider;

  private javax.inject.Provider<LocationProvider> locationServiceProvider;

  private dagger.MembersInjector<ShopFavoriteListViewModel> viewModelMembersInjector;

  private javax.inject.Provider<ResultCallback> listConfigProvider;

  private javax.inject.Provider<ShopFavoriteListViewModel> viewModelProvider;

  private dagger.MembersInjector<ShopFavoriteListActivity> activityMembersInjector;

  private DaggerShopFavoriteListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set above it, so reordering would hand null providers to the
   * later create calls.
   */
  private void initialize(final Builder builder) {

    this.shopRepositoryProvider =
        new ShopRepositoryProvider(builder.shopDependencies);

    this.locationServiceProvider =
        new LocationServiceProvider(builder.shopDependencies);

    this.viewModelMembersInjector =
        ShopFavoriteListViewModelMembersInjector.create(shopRepositoryProvider, locationServiceProvider);

    // DoubleCheck keeps the first ResultCallback, so every view model built by this component
    // shares one instance.
    this.listConfigProvider =
        dagger.internal.DoubleCheck.provider(
            ActivityModule_ProvideComponentFactory.create(builder.frameworkModule));

    // Not wrapped in DoubleCheck, so each get constructs and injects a new view model.
    this.viewModelProvider =
        ShopFavoriteListViewModelFactory.create(viewModelMembersInjector, listConfigProvider);

    this.activityMembersInjector =
        ShopFavoriteListActivityMembersInjector.create(viewModelProvider);
  }

  @Override
  public void inject(ShopFavoriteListActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule frameworkModule;

    private ShopComponent shopDependencies;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing type if either setter was never called.
     */
    public ShopFavoriteListComponent build() {
      if (frameworkModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (shopDependencies == null) {
        throw new IllegalStateException(ShopComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopFavoriteListComponent(this);
    }

    /**
     * A null argument is rejected here with a NullPointerException rather than later in build.
     */
    public Builder setFrameworkModule(ActivityModule frameworkModule) {
      this.frameworkModule = Preconditions.checkNotNull(frameworkModule);
      return this;
    }

    public Builder setShopDependencies(ShopComponent shopDependencies) {
      this.shopDependencies = Preconditions.checkNotNull(shopDependencies);
      return this;
    }
  }

  /**
   * Adapts ShopComponent.frameworkService() to a Provider; a null result throws a
   * NullPointerException with the message below.
   */
  private static class LocationServiceProvider implements javax.inject.Provider {
    private final ShopComponent dependencies;

    LocationServiceProvider(ShopComponent dependencies) {
      this.dependencies = dependencies;
    }

    public LocationProvider getLocationService() {
      return Preconditions.checkNotNull(
          dependencies.frameworkService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return getLocationService();

    }

  }

  /**
   * Same adapter for shopService(), checked for null on every get.
   */
  private static class ShopRepositoryProvider implements javax.inject.Provider {
    private final ShopComponent dependencies;

    ShopRepositoryProvider(ShopComponent dependencies) {
      this.dependencies = dependencies;
    }

    public ShopService getRepository() {
      return Preconditions.checkNotNull(
          dependencies.shopService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return getRepository();
    }
  }
}
