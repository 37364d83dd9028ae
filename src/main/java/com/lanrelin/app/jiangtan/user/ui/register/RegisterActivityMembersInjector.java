/*
 * MembersInjector for RegisterActivity. It keeps a UserApi provider and a TokenStore provider, and
 * on each injectMembers call it writes one value from each into the activity's package-private
 * fields. The static create method only wraps the constructor.
 */
package com.lanrelin.app.jiangtan.user.ui.register;

import dagger.MembersInjector;

import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;
import com.lanrelin.app.jiangtan.user.api.UserApi;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
  private final javax.inject.Provider<UserApi> userServiceProvider;

  private final javax.inject.Provider<TokenStore> sessionManagerProvider;

  public RegisterActivityMembersInjector(
      javax.inject.Provider<UserApi> userServiceProvider, javax.inject.Provider<TokenStore> sessionManagerProvider) {
    // Null checks here are assert statements, active only when assertions are enabled at run time.
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      javax.inject.Provider<UserApi> userServiceProvider, javax.inject.Provider<TokenStore> sessionManagerProvider) {
    return new RegisterActivityMembersInjector(userServiceProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Throws NullPointerException for a null activity before touching either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These assignments depend on RegisterActivity keeping the fields package-private and under
    // these exact names.
    instance.userService = userServiceProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }
}
