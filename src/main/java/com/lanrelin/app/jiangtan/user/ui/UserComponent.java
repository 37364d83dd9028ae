/*
 * Lists the screens this module can inject: one method per activity or fragment, each taking the
 * instance whose fields should be filled. DaggerUserComponent implements it, and Step1Fragment and
 * Step2Fragment call their method from initView.
 */
package com.lanrelin.app.jiangtan.user.ui;

import com.lanrelin.app.jiangtan.user.ui.changephone.Step1Fragment;
import com.lanrelin.app.jiangtan.user.ui.changephone.Step2Fragment;
import com.lanrelin.app.jiangtan.user.ui.changepwd.ChangePwdActivity;
import com.lanrelin.app.jiangtan.user.ui.forgotpwd.ForgotPwdActivity;
import com.lanrelin.app.jiangtan.user.ui.login.LoginActivity;
import com.lanrelin.app.jiangtan.user.ui.register.RegisterActivity;
import com.lanrelin.app.jiangtan.user.ui.settting.SettingActivity;

public interface UserComponent {
    void injectStep1Fragment(Step1Fragment step1Fragment);

    void injectStep2Fragment(Step2Fragment step2Fragment);

    void injectChangePwdActivity(ChangePwdActivity changePwdActivity);

    void injectForgotPwdActivity(ForgotPwdActivity forgotPwdActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectRegisterActivity(RegisterActivity registerActivity);

    void injectSettingActivity(SettingActivity settingActivity);
}
