/*
 * Tests registration through the screen. A code is sent and the button must then be disabled. The
 * correct code must log the user in, close the screen and show the default nickname on the main
 * screen's Mine tab. A wrong code must give the server's error toast, keep the screen open and
 * store no token.
 */
package com.lanrelin.app.jiangtan.user.ui.register;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.backToMain;
import static com.lanrelin.app.jiangtan.app.AppTests.mainOnMineTab;
import static com.lanrelin.app.jiangtan.app.AppTests.mineTab;
import static com.lanrelin.app.jiangtan.app.AppTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanrelin.app.jiangtan.app.TestApp;
import com.lanrelin.app.jiangtan.app.ui.MainActivity;
import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.UserTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends UserTestBase {

    /**
     * Only sends the code; callers read it from TestApp.backend when they need it.
     */
    private RegisterActivity openAndSendCode(String phone) {
        RegisterActivity activity = open("/user/activity/register", RegisterActivity.class);
        type(activity, R.id.et_phone, phone);
        sendCode(activity, phone);
        assertFalse(activity.findViewById(R.id.btn_send_captcha).isEnabled());
        return activity;
    }

    @Test
    public void registerWithSmsCodeLogsInAndReturnsToTheMainScreen() throws Exception {
        // The main screen starts on its Mine tab before registering, so the tab can be checked
        // after returning to it.
        ActivityController<MainActivity> main = mainOnMineTab();
        String phone = newPhone();
        RegisterActivity activity = openAndSendCode(phone);
        type(activity, R.id.et_captcha, TestApp.backend.lastSmsCode(phone));
        type(activity, R.id.et_pwd, "secret1");
        click(activity, R.id.btn_register);
        await(activity::isFinishing);
        assertTrue(UserManager.getInstance().hasToken());
        assertEquals(phone, UserManager.getInstance().getUser().getPhone());
        backToMain(main);
        TextView nick = mineTab(main.get()).findViewById(R.id.tv_name);
        // The default nickname is a fixed prefix plus the phone's last four digits; for
        // 13700000042 that is the prefix followed by 0042.
        assertEquals("用户" + phone.substring(7), nick.getText().toString());
    }

    @Test
    public void wrongSmsCodeIsRefusedByServer() {
        String phone = newPhone();
        RegisterActivity activity = openAndSendCode(phone);
        // Chooses a six-digit code that always differs from the one sent: 111111 if the real code
        // is 000000, otherwise 000000.
        String wrong = TestApp.backend.lastSmsCode(phone).equals("000000") ? "111111" : "000000";
        type(activity, R.id.et_captcha, wrong);
        type(activity, R.id.et_pwd, "secret1");
        click(activity, R.id.btn_register);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code must leave the screen open and store no token.
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().hasToken());
    }
}
