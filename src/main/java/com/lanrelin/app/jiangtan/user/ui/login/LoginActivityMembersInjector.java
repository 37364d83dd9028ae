package com.lanrelin.app.jiangtan.user.ui.login;

import b.a_2;

import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;
import com.lanrelin.app.jiangtan.user.api.UserApi;

/**
 * Fills LoginActivity's package-private userService and sessionManager from their providers.
 */
public final class LoginActivityMembersInjector implements a_2<LoginActivity> {
  private final javax.a.a_2<UserApi> userServiceProvider;

  private final javax.a.a_2<TokenStore> sessionManagerProvider;

  public LoginActivityMembersInjector(
      javax.a.a_2<UserApi> userServiceProvider, javax.a.a_2<TokenStore> sessionManagerProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // only fails when a fields are assigned.
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static a_2<LoginActivity> create(
      javax.a.a_2<UserApi> userServiceProvider, javax.a.a_2<TokenStore> sessionManagerProvider) {
    return new LoginActivityMembersInjector(userServiceProvider, sessionManagerProvider);
  }

  @Override
  public void a(LoginActivity instance) {
    // A null activity is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userService = userServiceProvider.b();
    instance.sessionManager = sessionManagerProvider.b();
  }
}
