/*
 * Checks that the debug screen's first two root-layout children open the login screen and then the
 * settings screen. A user is registered and logged in first. The content frame's first child is
 * the layout root, and its children are clicked by position, so reordering them breaks the test.
 */
package com.lanrelin.app.jiangtan.user.debug;

import static com.lanrelin.app.jiangtan.app.AppTests.started;

import android.view.ViewGroup;

import com.lanrelin.app.jiangtan.user.UserTestBase;
import com.lanrelin.app.jiangtan.user.ui.login.LoginActivity;
import com.lanrelin.app.jiangtan.user.ui.settting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DebugUserActivityTest extends UserTestBase {

    @Test
    public void buttonsOpenLoginAndSettings() {
        loggedInUser("pwd");
        DebugUserActivity activity = Robolectric.setupActivity(DebugUserActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        started(LoginActivity.class);
        root.getChildAt(1).performClick();
        started(SettingActivity.class);
    }
}
