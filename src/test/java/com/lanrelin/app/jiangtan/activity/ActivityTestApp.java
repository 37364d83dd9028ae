package com.lanrelin.app.jiangtan.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.lanrelin.app.jiangtan.activity.di.ActivityComponentHolder;
import com.lanrelin.app.jiangtan.activity.di.ApiModule;
import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.init.InitManager;

/** What App.onCreate does for the framework and the events module, against the backend stand-in. */
public class ActivityTestApp extends BaseApplication {
    @Override
    protected void initModules(InitManager manager) {
    }

    @Override
    protected boolean isDebugMode() {
        return false;
    }

    @Override
    public void onCreate() {
        ActivityTestBase.backend();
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
        ActivityComponentHolder.getInstance().init(new ApiModule());
        ActivityRoutes.register();
    }
}
