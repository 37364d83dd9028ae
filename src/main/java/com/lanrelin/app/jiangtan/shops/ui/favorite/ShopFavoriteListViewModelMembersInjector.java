/*
 * Fills the package-private shopRepository and locationService fields of a constructed
 * ShopFavoriteListViewModel. Values are taken from the providers on every call. configProvider is
 * the one that supplies the LocationProvider. A null instance fails with a NullPointerException.
 */
package com.lanrelin.app.jiangtan.shops.ui.favorite;

import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

public final class ShopFavoriteListViewModelMembersInjector implements dagger.MembersInjector<ShopFavoriteListViewModel> {
  private final javax.inject.Provider<ShopService> repositoryProvider;

  private final javax.inject.Provider<LocationProvider> configProvider;

  public ShopFavoriteListViewModelMembersInjector(
      javax.inject.Provider<ShopService> repositoryProvider,
      javax.inject.Provider<LocationProvider> configProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider fails at
    // the first injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static dagger.MembersInjector<ShopFavoriteListViewModel> create(
      javax.inject.Provider<ShopService> repositoryProvider,
      javax.inject.Provider<LocationProvider> configProvider) {
    return new ShopFavoriteListViewModelMembersInjector(repositoryProvider, configProvider);
  }

  @Override
  public void injectMembers(ShopFavoriteListViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Through the component's providers, each call reads the service from the ShopComponent again.
    instance.shopRepository = repositoryProvider.get();
    instance.locationService = configProvider.get();
  }
}
