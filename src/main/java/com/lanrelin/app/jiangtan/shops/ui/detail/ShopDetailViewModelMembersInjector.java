/*
 * Sets ShopDetailViewModel's repository field from a ShopService provider, asking the provider
 * again on every injection. A null view model throws NullPointerException rather than being
 * skipped.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

import com.lanrelin.app.jiangtan.shops.service.ShopService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShopDetailViewModelMembersInjector implements MembersInjector<ShopDetailViewModel> {
  private final Provider<ShopService> repositoryProvider;

  public ShopDetailViewModelMembersInjector(Provider<ShopService> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShopDetailViewModel> create(
      Provider<ShopService> repositoryProvider) {
    return new ShopDetailViewModelMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ShopDetailViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs after the constructor, so the view model cannot use repository from inside its
    // constructor.
    instance.repository = repositoryProvider.get();
  }
}
