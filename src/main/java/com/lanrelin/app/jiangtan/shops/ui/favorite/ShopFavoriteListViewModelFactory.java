/*
 * Creates view models on demand with no caching. Each get constructs a new
 * ShopFavoriteListViewModel with the current config from configProvider. It then runs the members
 * injector, so the returned object already has its repository and location fields set.
 */
package com.lanrelin.app.jiangtan.shops.ui.favorite;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

public final class ShopFavoriteListViewModelFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ShopFavoriteListViewModel> membersInjector;

  private final javax.inject.Provider<ResultCallback> configProvider;

  public ShopFavoriteListViewModelFactory(
      dagger.MembersInjector<ShopFavoriteListViewModel> membersInjector,
      javax.inject.Provider<ResultCallback> configProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static dagger.internal.Factory<ShopFavoriteListViewModel> create(
      dagger.MembersInjector<ShopFavoriteListViewModel> membersInjector,
      javax.inject.Provider<ResultCallback> configProvider) {
    return new ShopFavoriteListViewModelFactory(membersInjector, configProvider);
  }

  /**
   * Construction comes first because the injector writes fields on an existing instance; the same
   * instance is returned.
   */
  public ShopFavoriteListViewModel newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ShopFavoriteListViewModel(configProvider.get()));
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
