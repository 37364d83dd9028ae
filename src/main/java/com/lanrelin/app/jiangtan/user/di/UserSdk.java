/*
 * Lazily creates one UserSdk per process and holds the UserSdkComponent built by init.
 * getComponent returns null until init has run. init reads the AppComponent from
 * AppComponentHolder, so that holder must be filled first, or the Builder throws. Calling init
 * again builds a fresh component, which replaces the previous one and its cached UserApi.
 */
package com.lanrelin.app.jiangtan.user.di;

import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.sms.SmsManager;

public class UserSdk {

    private static UserSdk instance;

    private UserSdkComponent component;

    private UserSdk() {
    }

    public static UserSdk getInstance() {
        if (instance == null) {
            synchronized (UserSdk.class) {
                if (instance == null) {
                    instance = new UserSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Also starts the SMS SDK with the application instance from BaseApplication.
     */
    public void init(UserModule userModule) {
        component = DaggerUserComponent.builder()
                .setFrameworkComponent(AppComponentHolder.getInstance().getComponent())
                .setUserModule(userModule)
                .build();
        //初始化短信SDK
        SmsManager.getInstance().init(BaseApplication.getInstance(), "YOUR_SMS_APP_KEY", "YOUR_SMS_APP_SECRET");
    }

    public UserSdkComponent getComponent() {
        return component;
    }
}
