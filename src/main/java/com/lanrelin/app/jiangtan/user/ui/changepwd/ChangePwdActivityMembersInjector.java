/*
 * Supplies the UserApi dependency to a ChangePwdActivity by assigning the activity's
 * package-visible userRepository field from a provider.
 */
package com.lanrelin.app.jiangtan.user.ui.changepwd;

import dagger.MembersInjector;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import javax.inject.Provider;

public final class ChangePwdActivityMembersInjector implements MembersInjector<ChangePwdActivity> {
    private final Provider<UserApi> userRepositoryProvider;

    public ChangePwdActivityMembersInjector(
            Provider<UserApi> userRepositoryProvider) {
        // The assert is evaluated only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later in injectMembers.
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<ChangePwdActivity> create(
            Provider<UserApi> userRepositoryProvider) {
        return new ChangePwdActivityMembersInjector(userRepositoryProvider);
    }

    @Override public void injectMembers(ChangePwdActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh get call is made for each injection, so whether instances are shared depends on
        // the provider.
        instance.userRepository = userRepositoryProvider.get();
    }
}
