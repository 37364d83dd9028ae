package com.lanrelin.app.jiangtan.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.app.TestApp;
import com.lanrelin.app.jiangtan.framework.net.resp.AuthResponse;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.api.model.RegisterRequest;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.sms.SmsManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class UserTestBase {
    private static final AtomicInteger phones = new AtomicInteger();

    protected UserApi api;

    @Before
    public void userApi() {
        api = UserSdk.getInstance().getComponent().userApi();
    }

    /** Runs the main looper until cond holds (network calls finish on other threads). */
    protected static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static String newPhone() {
        return String.format("137%08d", phones.incrementAndGet());
    }

    /** Sends the code through the app's SMS wrapper and reads it from the stand-in. */
    protected static String smsCode(String phone) {
        boolean[] sent = {false};
        SmsManager.getInstance().sendSms(phone, new SmsManager.Callback() {
            @Override
            public void onSuccess() {
                sent[0] = true;
            }

            @Override
            public void onFailure(String message, Throwable cause) {
            }
        });
        await(() -> sent[0]);
        return TestApp.backend.lastSmsCode(phone);
    }

    /** A fresh account, logged in as the app stores a login: tokens and the cached profile. */
    protected String loggedInUser(String pwd) {
        String phone = newPhone();
        RegisterRequest req = new RegisterRequest();
        req.setPhone(phone);
        req.setSms(smsCode(phone));
        req.setPwd(pwd);
        AuthResponse tokens = api.register(req).blockingGet();
        UserSdk.getInstance().getComponent().getApiService().saveTokens(tokens);
        UserManager.getInstance().saveUser(api.getProfile().blockingGet());
        return phone;
    }

    /** Opens a route as the app does and starts the activity it asked for. */
    protected static <T extends Activity> T open(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        return start(type);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses the screen's send-code button and returns the fresh code the stand-in sent. */
    protected static String sendCode(Activity activity, String phone) {
        String before = TestApp.backend.lastSmsCode(phone);
        click(activity, R.id.btn_send_captcha);
        await(() -> TestApp.backend.lastSmsCode(phone) != null && !TestApp.backend.lastSmsCode(phone).equals(before));
        return TestApp.backend.lastSmsCode(phone);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
