/*
 * Assigns VipCardActivity.api from a Provider. The constructor and create only store the provider,
 * so the VipCardApi is fetched when injectMembers runs, not when the injector is built. Each
 * injectMembers call asks the provider again, and a null activity gets a NullPointerException
 * before the provider is touched.
 */
package com.lanrelin.app.jiangtan.vip.ui;

import com.lanrelin.app.jiangtan.vip.api.VipCardApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VipCardActivityMembersInjector
    implements MembersInjector<VipCardActivity> {
  private final Provider<VipCardApi> apiProvider;

  public VipCardActivityMembersInjector(Provider<VipCardApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<VipCardActivity> create(
      Provider<VipCardApi> apiProvider) {
    return new VipCardActivityMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(VipCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}
