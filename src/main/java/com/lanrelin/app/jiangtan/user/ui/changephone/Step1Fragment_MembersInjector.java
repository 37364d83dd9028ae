/*
 * Fills Step1Fragment's userService field from a UserApi provider; DaggerUserComponent creates one
 * per component and calls it through injectStep1Fragment.
 */
package com.lanrelin.app.jiangtan.user.ui.changephone;

import com.lanrelin.app.jiangtan.user.api.UserApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Step1Fragment_MembersInjector implements MembersInjector<Step1Fragment> {
  private final Provider<UserApi> userServiceProvider;

  public Step1Fragment_MembersInjector(Provider<UserApi> userServiceProvider) {
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<Step1Fragment> create(
      Provider<UserApi> userServiceProvider) {
    return new Step1Fragment_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(Step1Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null fragment throws above. Each call asks the provider again, so repeated injection
    // re-reads UserApi from the component.
    instance.userService = userServiceProvider.get();
  }
}
