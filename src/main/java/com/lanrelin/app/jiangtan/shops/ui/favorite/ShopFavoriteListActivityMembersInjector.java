package com.lanrelin.app.jiangtan.shops.ui.favorite;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivityMembersInjector;

/**
 * Sets only the activity's view model, through the base activity injector.
 */
public final class ShopFavoriteListActivityMembersInjector implements b.a_2<ShopFavoriteListActivity> {
  private final javax.a.a_2<ShopFavoriteListViewModel> viewModelProvider;

  public ShopFavoriteListActivityMembersInjector(javax.a.a_2<ShopFavoriteListViewModel> viewModalProvider) {
    assert viewModalProvider != null;
    this.viewModelProvider = viewModalProvider;
  }

  public static b.a_2<ShopFavoriteListActivity> create(javax.a.a_2<ShopFavoriteListViewModel> viewModalProvider) {
    return new ShopFavoriteListActivityMembersInjector(viewModalProvider);
  }

  @Override
  public void a(ShopFavoriteListActivity instance) {
    // A null activity fails here with NullPointerException before the provider is used.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVVMActivityMembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
