package com.lanrelin.app.jiangtan.message;

import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.init.InitManager;
import com.lanrelin.app.jiangtan.message.di.MessageInjector;
import com.lanrelin.app.jiangtan.message.di.MessageModule;
import com.lanrelin.app.jiangtan.user.di.UserModule;
import com.lanrelin.app.jiangtan.user.di.UserSdk;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

/** What App.onCreate does for the framework, the user and the message modules, against the backend stand-in. */
public class MessageTestApp extends BaseApplication {
    @Override
    protected void initModules(InitManager manager) {
    }

    @Override
    protected boolean isDebugMode() {
        return false;
    }

    @Override
    public void onCreate() {
        MessageTestBase.backend();
        // ARouter keeps its first context for the JVM, and finds its own service routes by scanning dex files,
        // which Robolectric lacks: init it again for this test, naming those routes as its cache does.
        try {
            for (String c : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field f = Class.forName(c).getDeclaredField("hasInit");
                f.setAccessible(true);
                f.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit().putString("LAST_VERSION_NAME", "1.0.0").putInt("LAST_VERSION_CODE", 1)
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"))).commit();
        super.onCreate();
        UserSdk.getInstance().init(new UserModule());
        // Glide takes its tag id once per JVM; the component it goes with is kept across tests.
        if (MessageInjector.getInstance().getComponent() == null) {
            MessageInjector.getInstance().initWithModule(new MessageModule());
        }
        MessageRoutes.register();
    }
}
