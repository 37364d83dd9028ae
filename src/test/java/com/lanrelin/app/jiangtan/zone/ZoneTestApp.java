package com.lanrelin.app.jiangtan.zone;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.init.InitManager;
import com.lanrelin.app.jiangtan.user.UserRoutes;
import com.lanrelin.app.jiangtan.user.di.UserModule;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.jiangtan.zone.di.ZoneComponentHolder;
import com.lanrelin.app.jiangtan.zone.di.ZoneModule;

/** What App.onCreate does for the framework, the user and the zone module, against the backend stand-in. */
public class ZoneTestApp extends BaseApplication {
    @Override
    protected void initModules(InitManager manager) {
    }

    @Override
    protected boolean isDebugMode() {
        return false;
    }

    @Override
    public void onCreate() {
        ZoneTestBase.backend();
        super.onCreate();
        // ARouter.init finds no route classes by scanning under Robolectric and keeps the first
        // test's application: load ARouter's own services, point it at this application and redo
        // its after-init step.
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
        UserSdk.getInstance().init(new UserModule());
        ZoneComponentHolder.getInstance().init(new ZoneModule());
        UserRoutes.register();
        ZoneRoutes.register();
    }
}
