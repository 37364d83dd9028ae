package com.lanrelin.app.jiangtan.museum;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.init.InitManager;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponentHolder;
import com.lanrelin.app.jiangtan.museum.di.MuseumModule;

/** What App.onCreate does for the framework and the museum module, against the backend stand-in. */
public class MuseumTestApp extends BaseApplication {
    @Override
    protected void initModules(InitManager manager) {
    }

    @Override
    protected boolean isDebugMode() {
        return false;
    }

    @Override
    public void onCreate() {
        MuseumTestBase.backend();
        super.onCreate();
        MuseumComponentHolder.getInstance().init(new MuseumModule());
        MuseumRoutes.register();
        // ARouter's own services (autowired injection) are found by a dex scan, which finds nothing here.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
    }
}
