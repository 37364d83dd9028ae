package com.lanrelin.app.jiangtan.framework;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.init.InitManager;

import java.io.IOException;

import backend.BackendServer;

/** The framework's part of the app's start, pointed at the backend stand-in (one per test JVM). */
public class FrameworkTestApp extends BaseApplication {
    @Override
    public void onCreate() {
        if (System.getProperty("jiangtan.backend") == null) {
            try {
                System.setProperty("jiangtan.backend", BackendServer.start(0).url());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        super.onCreate();
        // ARouter.init finds no route classes by scanning under Robolectric and keeps the first
        // test's application: load its own services, point it at this application, redo after-init.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            java.lang.reflect.Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
            java.lang.reflect.Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void initModules(InitManager manager) {
    }

    @Override
    protected boolean isDebugMode() {
        return false;
    }
}
