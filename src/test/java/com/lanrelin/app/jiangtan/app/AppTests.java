package com.lanrelin.app.jiangtan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanrelin.app.jiangtan.app.ui.MainActivity;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.api.model.LoginRequest;
import com.lanrelin.app.jiangtan.user.di.UserSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Shared steps of the app and VIP tests: log in as the login screen does, wait, follow a navigation. */
public final class AppTests {
    /** The seeded user of stubs/backend/seed.json. */
    public static final String USER = "13800000001", USER_PWD = "user1234";

    private AppTests() {
    }

    /** Stores the tokens and the profile as the login screen does (TestApp starts each test logged out). */
    public static void login(String phone, String pwd) {
        UserApi api = UserSdk.getInstance().getComponent().userApi();
        LoginRequest req = new LoginRequest();
        req.setPhone(phone);
        req.setPwd(pwd);
        UserSdk.getInstance().getComponent().getApiService().saveTokens(api.login(req).blockingGet());
        UserManager.getInstance().saveUser(api.getProfile().blockingGet());
    }

    /** Runs the main looper until cond holds (network calls finish on other threads). */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The intent of the activity the app asked to start last, or null. */
    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for, checking it is of the given type. */
    public static <T extends Activity> T started(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The main screen switched to the Mine tab, with nothing started yet. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_wode).performClick();
        while (nextStarted() != null) ; // the map tab's permission request
        return main;
    }
}
