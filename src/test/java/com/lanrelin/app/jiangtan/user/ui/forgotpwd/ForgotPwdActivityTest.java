package com.lanrelin.app.jiangtan.user.ui.forgotpwd;

import static org.junit.Assert.assertNotNull;

import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.UserTestBase;
import com.lanrelin.app.jiangtan.user.api.model.LoginRequest;

import org.junit.Test;

public class ForgotPwdActivityTest extends UserTestBase {

    @Test
    public void resetWithSmsCodeSetsNewPassword() {
        String phone = loggedInUser("old-pwd");
        UserManager.getInstance().logout();
        ForgotPwdActivity activity = open("/user/activity/forgotPwd", ForgotPwdActivity.class);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_captcha, sendCode(activity, phone));
        type(activity, R.id.et_pwd, "new-pwd");
        click(activity, R.id.btn_ok);
        await(activity::isFinishing);
        LoginRequest login = new LoginRequest();
        login.setPhone(phone);
        login.setPwd("new-pwd");
        assertNotNull(api.login(login).blockingGet().getAccessToken());
    }
}
