/*
 * Sets the single injected field of SettingActivity, userService, from a Provider each time
 * injectMembers runs; create is a static factory around the constructor.
 */
package com.lanrelin.app.jiangtan.user.ui.settting;

import dagger.MembersInjector;

import com.lanrelin.app.jiangtan.user.api.UserApi;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final javax.inject.Provider<UserApi> userServiceProvider;

  public SettingActivityMembersInjector(javax.inject.Provider<UserApi> userServiceProvider) {
    // Only an assert guards this, so a null provider is accepted when assertions are off.
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<SettingActivity> create(javax.inject.Provider<UserApi> userServiceProvider) {
    return new SettingActivityMembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null activity is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userService = userServiceProvider.get();
  }
}
