/*
 * Changes a freshly registered user's password after an SMS check on the screen. It then proves
 * the change by requesting tokens with the new password.
 */
package com.lanrelin.app.jiangtan.user.ui.changepwd;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.tokens;
import static com.lanrelin.app.jiangtan.app.AppTests.type;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePwdActivityTest extends UserTestBase {

    @Test
    public void changePasswordAfterSmsCheck() {
        String phone = loggedInUser("old-pwd");
        ChangePwdActivity activity = Robolectric.setupActivity(ChangePwdActivity.class);
        // newPhone numbers have eleven digits ("137" plus eight), so substring(7) is the last
        // four. For example, 13700000042 gives 0042. Only those four are checked, so the screen
        // may hide the rest.
        assertTrue(((TextView) activity.findViewById(R.id.tv_phone)).getText().toString().contains(phone.substring(7)));
        type(activity, R.id.et_captcha, sendCode(activity, phone));
        type(activity, R.id.et_pwd, "new-pwd");
        click(activity, R.id.btn_ok);
        await(activity::isFinishing);
        // A non-null access token for the new password means the server accepted the change.
        assertNotNull(tokens(phone, "new-pwd").getAccessToken());
    }
}
