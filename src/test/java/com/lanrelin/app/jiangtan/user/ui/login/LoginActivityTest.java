/*
 * Tests the login screen opened by route. A correct password must finish the screen and store the
 * token and profile. A wrong one must show the server's message as a toast, and malformed input
 * must be refused before any request.
 */
package com.lanrelin.app.jiangtan.user.ui.login;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.UserTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends UserTestBase {

    /**
     * Fills in the phone and password and presses login without waiting; each test awaits its own
     * outcome.
     */
    private LoginActivity loginAs(String phone, String pwd) {
        LoginActivity activity = open("/user/activity/login", LoginActivity.class);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_pwd, pwd);
        click(activity, R.id.btn_login);
        return activity;
    }

    @Test
    public void loginStoresTokensAndProfile() {
        String phone = loggedInUser("secret1");
        // Clears the login stored by registration, so the token check depends only on this login.
        UserManager.getInstance().logout();
        LoginActivity activity = loginAs(phone, "secret1");
        await(activity::isFinishing);
        assertTrue(UserManager.getInstance().hasToken());
        assertEquals(phone, UserManager.getInstance().getUser().getPhone());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        String phone = loggedInUser("secret1");
        UserManager.getInstance().logout();
        loginAs(phone, "wrong");
        // The toast comes after the server reply, so the test waits for it before checking.
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(UserManager.getInstance().hasToken());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badPhoneAndEmptyPasswordAreRefusedBeforeAnyRequest() {
        // No await is used here, so the toast must appear as soon as login is clicked. "12345"
        // fails the phone check. "13900000000" passes it, so a blank password must trigger the
        // second toast.
        loginAs("12345", "secret1");
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        loginAs("13900000000", "  ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().hasToken());
    }
}
