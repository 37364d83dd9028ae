package com.lanrelin.app.jiangtan.user.ui.register;

import b.a_2;

import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;
import com.lanrelin.app.jiangtan.user.api.UserApi;

/**
 * Fills RegisterActivity's package-private userService and sessionManager from their providers.
 */
public final class RegisterActivityMembersInjector implements a_2<RegisterActivity> {
  private final javax.a.a_2<UserApi> userServiceProvider;

  private final javax.a.a_2<TokenStore> sessionManagerProvider;

  public RegisterActivityMembersInjector(
      javax.a.a_2<UserApi> userServiceProvider, javax.a.a_2<TokenStore> sessionManagerProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // only fails when the fields are assigned.
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static a_2<RegisterActivity> create(
      javax.a.a_2<UserApi> userServiceProvider, javax.a.a_2<TokenStore> sessionManagerProvider) {
    return new RegisterActivityMembersInjector(userServiceProvider, sessionManagerProvider);
  }

  @Override
  public void a(RegisterActivity instance) {
    // A null activity is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userService = userServiceProvider.b();
    instance.sessionManager = sessionManagerProvider.b();
  }
}
