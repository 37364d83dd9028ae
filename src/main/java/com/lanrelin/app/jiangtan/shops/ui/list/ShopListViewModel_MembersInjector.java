/*
 * Sets a ShopListViewModel's repository, locationService and type fields from three providers,
 * calling get() on each of them on every injection. A null instance is rejected with a
 * NullPointerException before any provider is called.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import com.lanrelin.app.jiangtan.framework.location.LocationProvider;
import com.lanrelin.app.jiangtan.shops.service.ShopService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShopListViewModel_MembersInjector implements MembersInjector<ShopListViewModel> {
  private final Provider<ShopService> repositoryProvider;
  private final Provider<LocationProvider> locationServiceProvider;
  private final Provider<Integer> typeProvider;

  public ShopListViewModel_MembersInjector(
      Provider<ShopService> repositoryProvider,
      Provider<LocationProvider> locationServiceProvider, Provider<Integer> typeProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert typeProvider != null;
    this.typeProvider = typeProvider;
  }

  public static MembersInjector<ShopListViewModel> create(
      Provider<ShopService> repositoryProvider,
      Provider<LocationProvider> locationServiceProvider, Provider<Integer> typeProvider) {
    return new ShopListViewModel_MembersInjector(
        repositoryProvider, locationServiceProvider, typeProvider);
  }

  @Override
  public void injectMembers(ShopListViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Goes through ShopRepositoryProvider in DaggerShopListComponent, which asks the ShopComponent
    // on each call.
    instance.repository = repositoryProvider.get();
    instance.locationService = locationServiceProvider.get();
    // Unboxes the Integer; ListTypeFactory rejects null and ListTypeModule returns a primitive, so
    // this source never yields null.
    instance.type = typeProvider.get();
  }

}
