/*
 * Creates a ShopListViewModel on each get(): it builds one with the session from sessionProvider,
 * then runs the members injector to set repository, location service and type before returning it.
 * Nothing is cached here, so each call gives a separate instance; DaggerShopListComponent caches
 * the session, so those instances share it.
 */
package com.lanrelin.app.jiangtan.shops.ui.list;

import com.lanrelin.app.jiangtan.framework.helper.ResultCallback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ShopListViewModelFactory implements Factory<ShopListViewModel> {
  private final MembersInjector<ShopListViewModel> viewModelInjector;

  private final Provider<ResultCallback> sessionProvider;

  public ShopListViewModelFactory(
      MembersInjector<ShopListViewModel> viewModelInjector,
      Provider<ResultCallback> sessionProvider) {
    assert viewModelInjector != null;
    this.viewModelInjector = viewModelInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ShopListViewModel get() {
    return MembersInjectors.injectMembers(
        viewModelInjector, new ShopListViewModel(sessionProvider.get()));
  }

  public static Factory<ShopListViewModel> create(
      MembersInjector<ShopListViewModel> viewModelInjector,
      Provider<ResultCallback> sessionProvider) {
    return new ShopListViewModelFactory(viewModelInjector, sessionProvider);
  }
}
