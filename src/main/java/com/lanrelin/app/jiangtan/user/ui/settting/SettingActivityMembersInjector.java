package com.lanrelin.app.jiangtan.user.ui.settting;

import b.a_2;

import com.lanrelin.app.jiangtan.user.api.UserApi;

/**
 * Fills SettingActivity's package-private userService from its provider.
 */
public final class SettingActivityMembersInjector implements a_2<SettingActivity> {
  private final javax.a.a_2<UserApi> userServiceProvider;

  public SettingActivityMembersInjector(javax.a.a_2<UserApi> userServiceProvider) {
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static a_2<SettingActivity> create(javax.a.a_2<UserApi> userServiceProvider) {
    return new SettingActivityMembersInjector(userServiceProvider);
  }

  @Override
  public void a(SettingActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userService = userServiceProvider.b();
  }
}
