package com.lanrelin.app.jiangtan.user;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.storeLogin;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.app.AppTests;
import com.lanrelin.app.jiangtan.app.TestApp;
import com.lanrelin.app.jiangtan.user.api.UserApi;
import com.lanrelin.app.jiangtan.user.api.model.RegisterRequest;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.sms.SmsManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public abstract class UserTestBase {
    private static final AtomicInteger phones = new AtomicInteger();

    protected UserApi api;

    @Before
    public void userApi() {
        api = UserSdk.getInstance().getComponent().userApi();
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
        storeLogin(api.register(req).blockingGet());
        return phone;
    }

    /** Opens a route as the app does and starts the activity it asked for. */
    protected static <T extends Activity> T open(String path, Class<T> type) {
        return AppTests.open(ARouter.getInstance().build(path), type);
    }

    /** Presses the screen's send-code button and returns the fresh code the stand-in sent. */
    protected static String sendCode(Activity activity, String phone) {
        String before = TestApp.backend.lastSmsCode(phone);
        click(activity, R.id.btn_send_captcha);
        await(() -> TestApp.backend.lastSmsCode(phone) != null && !TestApp.backend.lastSmsCode(phone).equals(before));
        return TestApp.backend.lastSmsCode(phone);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
