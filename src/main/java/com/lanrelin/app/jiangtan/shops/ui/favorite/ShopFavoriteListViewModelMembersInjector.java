package com.lanrelin.app.jiangtan.shops.ui.favorite;

import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

/**
 * Fills the view model's two package-private fields. configProvider here supplies the
 * LocationProvider.
 */
public final class ShopFavoriteListViewModelMembersInjector implements b.a_2<ShopFavoriteListViewModel> {
  private final javax.a.a_2<ShopService> repositoryProvider;

  private final javax.a.a_2<LocationProvider> configProvider;

  public ShopFavoriteListViewModelMembersInjector(
      javax.a.a_2<ShopService> repositoryProvider,
      javax.a.a_2<LocationProvider> configProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static b.a_2<ShopFavoriteListViewModel> create(
      javax.a.a_2<ShopService> repositoryProvider,
      javax.a.a_2<LocationProvider> configProvider) {
    return new ShopFavoriteListViewModelMembersInjector(repositoryProvider, configProvider);
  }

  @Override
  public void a(ShopFavoriteListViewModel instance) {
    // Rejects null with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so the fields get whatever the ShopComponent
    // returns at that moment.
    instance.shopRepository = repositoryProvider.b();
    instance.locationService = configProvider.b();
  }
}
