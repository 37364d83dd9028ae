package com.lanrelin.app.jiangtan.framework.init;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * description：初始化ARouter
 * 
 */

public class ArouterInitializer implements Initializer {
    /**
     * Debug-only calls run first so that they take effect before ARouter.init starts with the context.
     */
    @Override public void init(Context context, boolean debug) throws Exception {
        if (debug) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }

        // context must be an Application instance or this cast throws ClassCastException.
        ARouter.init((Application) context);
        // Where ARouter can't scan the APK's dex files it finds none of its own services: add them
        // and redo its after-init step, which builds the interceptor service every navigation uses.
        ARouter.getInstance().addRouteGroup(new com.alibaba.android.arouter.routes.ARouter$$Group$$arouter());
        java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    /**
     * Registers one path with its target, in the route group its first segment names: no route
     * classes are generated for this app.
     */
    public static void route(RouteType type, Class<?> target, String path) {
        String group = path.substring(1, path.indexOf('/', 1));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(type, target, path, group, -1, Integer.MIN_VALUE)));
    }
}
