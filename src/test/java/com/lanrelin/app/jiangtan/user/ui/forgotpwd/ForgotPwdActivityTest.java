/*
 * Resets a registered user's password while logged out. It opens the forgot-password route and
 * enters the phone, a freshly sent SMS code and a new password. It then confirms the new password
 * yields an access token.
 */
package com.lanrelin.app.jiangtan.user.ui.forgotpwd;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.tokens;
import static com.lanrelin.app.jiangtan.app.AppTests.type;
import static org.junit.Assert.assertNotNull;

import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.UserTestBase;

import org.junit.Test;

public class ForgotPwdActivityTest extends UserTestBase {

    @Test
    public void resetWithSmsCodeSetsNewPassword() {
        String phone = loggedInUser("old-pwd");
        // Registration stored a login, so it is cleared and the reset runs without a session.
        UserManager.getInstance().logout();
        ForgotPwdActivity activity = open("/user/activity/forgotPwd", ForgotPwdActivity.class);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_captcha, sendCode(activity, phone));
        type(activity, R.id.et_pwd, "new-pwd");
        click(activity, R.id.btn_ok);
        await(activity::isFinishing);
        assertNotNull(tokens(phone, "new-pwd").getAccessToken());
    }
}
