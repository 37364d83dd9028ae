/*
 * Fills a ShopListFragment by handing the view model provider to the base fragment injector; in
 * DaggerShopListComponent that provider builds a new view model on each get(). A null fragment is
 * rejected with a NullPointerException before anything else happens.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShopListFragment_MembersInjector implements MembersInjector<ShopListFragment> {
  private final Provider<ShopListViewModel> viewModelProvider;

  public ShopListFragment_MembersInjector(Provider<ShopListViewModel> viewModelProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShopListFragment> create(Provider<ShopListViewModel> viewModelProvider) {
    return new ShopListFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ShopListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVVMFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
