/*
 * Dagger MembersInjector for LoginActivity. It holds one Provider per injected field, and each
 * injectMembers call writes one value from each Provider into the activity's package-private
 * fields. create is a static factory that wraps the constructor.
 */
package com.lanrelin.app.jiangtan.user.ui.login;

import dagger.MembersInjector;

import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;
import com.lanrelin.app.jiangtan.user.api.UserApi;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final javax.inject.Provider<UserApi> userServiceProvider;

  private final javax.inject.Provider<TokenStore> sessionManagerProvider;

  public LoginActivityMembersInjector(
      javax.inject.Provider<UserApi> userServiceProvider, javax.inject.Provider<TokenStore> sessionManagerProvider) {
    // These null checks are assert statements, so they only run when assertions are enabled;
    // otherwise a null provider is stored and fails later at get().
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      javax.inject.Provider<UserApi> userServiceProvider, javax.inject.Provider<TokenStore> sessionManagerProvider) {
    return new LoginActivityMembersInjector(userServiceProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two activities share a UserApi depends on the
    // provider's scope.
    instance.userService = userServiceProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }
}
