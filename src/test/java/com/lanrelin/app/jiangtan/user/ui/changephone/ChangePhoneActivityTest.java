/*
 * Walks through the two-step phone change. The old number is confirmed with an SMS code, and the
 * container then switches to Step2Fragment. A new number and its own code are submitted, and the
 * server profile must then return the new number.
 */
package com.lanrelin.app.jiangtan.user.ui.changephone;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.type;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.lanrelin.app.jiangtan.user.R;
import com.lanrelin.app.jiangtan.user.UserTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePhoneActivityTest extends UserTestBase {

    @Test
    public void oldPhoneCheckThenNewPhone() {
        String oldPhone = loggedInUser("pwd");
        ChangePhoneActivity activity = Robolectric.setupActivity(ChangePhoneActivity.class);
        // sendCode presses this screen's button and waits for a code different from the previous
        // one, so the field gets the code sent for this step.
        type(activity, R.id.et_captcha, sendCode(activity, oldPhone));
        click(activity, R.id.btn_next);
        // Later fields are looked up on the activity, so typing waits until the container holds
        // the second step.
        await(() -> current(activity) instanceof Step2Fragment);

        String newPhone = newPhone();
        type(activity, R.id.et_phone, newPhone);
        type(activity, R.id.et_captcha, sendCode(activity, newPhone));
        click(activity, R.id.btn_ok);
        await(activity::isFinishing);
        assertEquals(newPhone, api.getProfile().blockingGet().getPhone());
    }

    /**
     * Returns the fragment now in R.id.container, or null if none is attached.
     */
    private static Fragment current(ChangePhoneActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
