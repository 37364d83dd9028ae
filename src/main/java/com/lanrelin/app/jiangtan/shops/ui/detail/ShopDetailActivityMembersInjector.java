/*
 * Injects ShopDetailActivity's view model. It holds a ShopDetailViewModel provider and passes it,
 * together with the activity, to the base MVVM injector. The activity therefore gets whatever
 * instance that provider yields. A null activity is rejected with NullPointerException.
 */
package com.lanrelin.app.jiangtan.shops.ui.detail;

import com.lanrelin.app.jiangtan.framework.base.BaseMVVMActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShopDetailActivityMembersInjector implements MembersInjector<ShopDetailActivity> {
  private final Provider<ShopDetailViewModel> viewModelProvider;

  public ShopDetailActivityMembersInjector(Provider<ShopDetailViewModel> viewModelProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShopDetailActivity> create(
      Provider<ShopDetailViewModel> viewModelProvider) {
    return new ShopDetailActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ShopDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMVVMActivityMembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
