package com.lanrelin.app.jiangtan.shops.ui.favorite;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

public final class ShopFavoriteListViewModelFactory implements b.a.b_2 {
  private final b.a_2<ShopFavoriteListViewModel> membersInjector;

  private final javax.a.a_2<ResultCallback> configProvider;

  public ShopFavoriteListViewModelFactory(
      b.a_2<ShopFavoriteListViewModel> membersInjector,
      javax.a.a_2<ResultCallback> configProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static b.a.b_2<ShopFavoriteListViewModel> create(
      b.a_2<ShopFavoriteListViewModel> membersInjector,
      javax.a.a_2<ResultCallback> configProvider) {
    return new ShopFavoriteListViewModelFactory(membersInjector, configProvider);
  }

  /**
   * The constructor receives only the ResultCallback. shopRepository and locationService are not
   * set by it, so the constructor must not use them.
   */
  public ShopFavoriteListViewModel newInstance() {
    return b.a.c_2.a(
        membersInjector, new ShopFavoriteListViewModel(configProvider.b()));
  }

  @Override
  public Object b() {
    return newInstance();
  }
}
