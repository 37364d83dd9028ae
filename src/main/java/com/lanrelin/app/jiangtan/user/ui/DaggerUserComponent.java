/*
 * Builds the user-module injector: Builder collects a UserSdkComponent, initialize wraps it in two
 * providers, and those providers feed one members injector per screen. Each inject method forwards
 * its screen to the matching injector, which writes the fields. The providers keep no cached
 * value, so every injection asks the UserSdkComponent afresh for UserApi or TokenStore. Only the
 * login and register injectors get the TokenStore provider; the other five get UserApi alone.
 */
package com.lanrelin.app.jiangtan.user.ui;

import com.lanrelin.app.jiangtan.framework.di.ActivityModule;
import com.lanrelin.app.jiangtan.framework.net.client.TokenStore;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.di.UserSdkComponent;
import com.lanrelin.app.jiangtan.user.ui.changephone.Step1Fragment;
import com.lanrelin.app.jiangtan.user.ui.changephone.Step1Fragment_MembersInjector;
import com.lanrelin.app.jiangtan.user.ui.changephone.Step2Fragment;
import com.lanrelin.app.jiangtan.user.ui.changephone.Step2Fragment_MembersInjector;
import com.lanrelin.app.jiangtan.user.ui.changepwd.ChangePwdActivity;
import com.lanrelin.app.jiangtan.user.ui.changepwd.ChangePwdActivityMembersInjector;
import com.lanrelin.app.jiangtan.user.ui.forgotpwd.ForgotPwdActivity;
import com.lanrelin.app.jiangtan.user.ui.forgotpwd.ForgotPwdActivityMembersInjector;
import com.lanrelin.app.jiangtan.user.ui.login.LoginActivity;
import com.lanrelin.app.jiangtan.user.ui.login.LoginActivityMembersInjector;
import com.lanrelin.app.jiangtan.user.ui.register.RegisterActivity;
import com.lanrelin.app.jiangtan.user.ui.register.RegisterActivityMembersInjector;
import com.lanrelin.app.jiangtan.user.ui.settting.SettingActivity;
import com.lanrelin.app.jiangtan.user.ui.settting.SettingActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  /**
   * Shared by all seven injectors and created once per component in initialize.
   */
  private Provider<UserApi> userServiceProvider;

  private Provider<TokenStore> httpClientProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<ChangePwdActivity> changePwdActivityMembersInjector;

  private MembersInjector<Step1Fragment> step1FragmentMembersInjector;

  private MembersInjector<Step2Fragment> step2FragmentMembersInjector;

  private MembersInjector<ForgotPwdActivity> forgotPwdActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked userModule, so initialize
   * never sees a missing module.
   */
  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers must exist before the injectors are created, because each injector keeps the
   * provider reference it is given at create time.
   */
  private void initialize(final Builder builder) {
    this.userServiceProvider = new UserServiceProvider(builder.userModule);
    this.httpClientProvider = new HttpClientProvider(builder.userModule);
    this.loginActivityMembersInjector =
        LoginActivityMembersInjector.create(userServiceProvider, httpClientProvider);
    this.registerActivityMembersInjector =
        RegisterActivityMembersInjector.create(userServiceProvider, httpClientProvider);
    this.settingActivityMembersInjector = SettingActivityMembersInjector.create(userServiceProvider);
    this.changePwdActivityMembersInjector = ChangePwdActivityMembersInjector.create(userServiceProvider);
    this.step1FragmentMembersInjector = Step1Fragment_MembersInjector.create(userServiceProvider);
    this.step2FragmentMembersInjector = Step2Fragment_MembersInjector.create(userServiceProvider);
    this.forgotPwdActivityMembersInjector = ForgotPwdActivityMembersInjector.create(userServiceProvider);
  }

  /**
   * Forwards to the injector, which throws NullPointerException if fragment is null.
   */
  @Override
  public void injectStep1Fragment(Step1Fragment fragment) {
    step1FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectStep2Fragment(Step2Fragment fragment) {
    step2FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectChangePwdActivity(ChangePwdActivity activity) {
    changePwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectForgotPwdActivity(ForgotPwdActivity activity) {
    forgotPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectRegisterActivity(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSettingActivity(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserSdkComponent userModule;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException naming UserSdkComponent if userModule was never set;
     * there is no default module.
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserSdkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a later build failure always
     * means this setter was skipped, not given null.
     */
    public Builder userModule(UserSdkComponent userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Only null-checks the ActivityModule and returns this. The module is not stored, so it has no
     * effect on the built component, even though Step1Fragment and Step2Fragment still chain it.
     */
    @Deprecated
    public Builder setFrameworkModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  /**
   * Looks up UserApi from the UserSdkComponent on each get call, with no caching. A null result
   * throws NullPointerException with the message below instead of injecting null.
   */
  private static class UserServiceProvider implements Provider<UserApi> {
    private final UserSdkComponent userModule;

    UserServiceProvider(UserSdkComponent userModule) {
      this.userModule = userModule;
    }

    @Override
    public UserApi get() {
      return Preconditions.checkNotNull(userModule.userApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for TokenStore, taken from the component's getApiService method; only the Login
   * and Register injectors use it.
   */
  private static class HttpClientProvider implements Provider<TokenStore> {
    private final UserSdkComponent userModule;

    HttpClientProvider(UserSdkComponent userModule) {
      this.userModule = userModule;
    }

    @Override
    public TokenStore get() {
      return Preconditions.checkNotNull(userModule.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
