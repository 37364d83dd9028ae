/*
 * Assigns VipCardIllustrationActivity.api from a Provider that the constructor and create only
 * store. The VipCardApi is therefore looked up each time injectMembers runs. A null activity
 * throws NullPointerException before the provider is asked for anything.
 */
package com.lanrelin.app.jiangtan.vip.ui;

import com.lanrelin.app.jiangtan.vip.api.VipCardApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VipCardIllustrationActivityMembersInjector
    implements MembersInjector<VipCardIllustrationActivity> {
  private final Provider<VipCardApi> apiProvider;

  public VipCardIllustrationActivityMembersInjector(Provider<VipCardApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<VipCardIllustrationActivity> create(
      Provider<VipCardApi> apiProvider) {
    return new VipCardIllustrationActivityMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(VipCardIllustrationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}
