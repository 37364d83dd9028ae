/*
 * Fills Step2Fragment's userService field from a UserApi provider for
 * DaggerUserComponent.injectStep2Fragment, in the same way as the step-one injector.
 */
package com.lanrelin.app.jiangtan.user.ui.changephone;

import com.lanrelin.app.jiangtan.user.api.UserApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Step2Fragment_MembersInjector implements MembersInjector<Step2Fragment> {
  private final Provider<UserApi> userServiceProvider;

  public Step2Fragment_MembersInjector(Provider<UserApi> userServiceProvider) {
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<Step2Fragment> create(
      Provider<UserApi> userServiceProvider) {
    return new Step2Fragment_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(Step2Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Throws on a null fragment first. Every call takes a fresh get from the provider, which asks
    // the UserSdkComponent each time.
    instance.userService = userServiceProvider.get();
  }
}
