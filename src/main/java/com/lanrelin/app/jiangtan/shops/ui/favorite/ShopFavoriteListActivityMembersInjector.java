/*
 * Puts a view model from the provider into a ShopFavoriteListActivity through the base activity's
 * injector. A null activity fails with a NullPointerException.
 */
package com.lanrelin.app.jiangtan.shops.ui.favorite;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivityMembersInjector;

public final class ShopFavoriteListActivityMembersInjector implements dagger.MembersInjector<ShopFavoriteListActivity> {
  private final javax.inject.Provider<ShopFavoriteListViewModel> viewModelProvider;

  public ShopFavoriteListActivityMembersInjector(javax.inject.Provider<ShopFavoriteListViewModel> viewModalProvider) {
    // Only checked when JVM assertions are enabled.
    assert viewModalProvider != null;
    this.viewModelProvider = viewModalProvider;
  }

  public static dagger.MembersInjector<ShopFavoriteListActivity> create(javax.inject.Provider<ShopFavoriteListViewModel> viewModalProvider) {
    return new ShopFavoriteListActivityMembersInjector(viewModalProvider);
  }

  @Override
  public void injectMembers(ShopFavoriteListActivity instance) {
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The viewModel field lives in BaseMVVMActivity, so assignment is delegated to that class's
    // injector.
    BaseMVVMActivityMembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
