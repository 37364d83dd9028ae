/*
 * Sets up the whole application process. initModules hands the EventBus and crash-report
 * initializers to the base class's InitManager. onCreate builds the app-level dependency holder
 * first, then each feature module's holder. It then registers every module's routes and starts the
 * push SDK. The static instance is set only after the base class's onCreate has returned.
 */
package com.lanrelin.app.jiangtan.app;

import cn.jpush.android.api.JPushInterface;

import com.lanrelin.app.jiangtan.activity.ActivityRoutes;
import com.lanrelin.app.jiangtan.activity.di.ActivityComponentHolder;
import com.lanrelin.app.jiangtan.activity.di.ApiModule;
import com.lanrelin.app.jiangtan.app.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.app.init.CrashReportInitializer;
import com.lanrelin.app.jiangtan.app.init.EventBusInitializer;
import com.lanrelin.app.jiangtan.attraction.AttractionComponentHolder;
import com.lanrelin.app.jiangtan.attraction.AttractionModule;
import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.init.InitManager;
import com.lanrelin.app.jiangtan.map.MapRoutes;
import com.lanrelin.app.jiangtan.map.di.MapComponentHolder;
import com.lanrelin.app.jiangtan.message.MessageRoutes;
import com.lanrelin.app.jiangtan.message.di.MessageInjector;
import com.lanrelin.app.jiangtan.message.di.MessageModule;
import com.lanrelin.app.jiangtan.museum.MuseumRoutes;
import com.lanrelin.app.jiangtan.museum.di.MuseumComponentHolder;
import com.lanrelin.app.jiangtan.museum.di.MuseumModule;
import com.lanrelin.app.jiangtan.shops.ShopsRoutes;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;
import com.lanrelin.app.jiangtan.shops.di.ShopModule;
import com.lanrelin.app.jiangtan.user.UserRoutes;
import com.lanrelin.app.jiangtan.user.di.UserModule;
import com.lanrelin.app.jiangtan.user.di.UserSdk;
import com.lanrelin.app.jiangtan.vip.VipRoutes;
import com.lanrelin.app.jiangtan.vip.di.VipManager;
import com.lanrelin.app.jiangtan.zone.ZoneRoutes;
import com.lanrelin.app.jiangtan.zone.di.ZoneComponentHolder;
import com.lanrelin.app.jiangtan.zone.di.ZoneModule;

public class App extends BaseApplication {

    private static App instance;

    @Override
    protected boolean isDebugMode() {
        // Always reports release mode to the base class.
        return false;
    }

    @Override
    protected void initModules(InitManager manager) {
        // Initializers are added in this order; when they run is up to the InitManager.
        manager.addInitializer(new EventBusInitializer());
        manager.addInitializer(new CrashReportInitializer());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Runs before the feature holders. It repoints the framework's shared Retrofit at this
        // app's base URL and builds the app-level component.
        AppComponentHolder.getInstance().init();

        // The same AttractionModule object is handed to both the attraction and map holders.
        AttractionModule mAttraction = new AttractionModule();

        AttractionComponentHolder.getInstance().init(mAttraction);
        MapComponentHolder.getInstance().initComponent(mAttraction);

        ShopComponentHolder.getInstance().withModule(new ShopModule());

        UserSdk.getInstance().init(new UserModule());

     MuseumComponentHolder.getInstance().init(new MuseumModule());

        ActivityComponentHolder.getInstance().init(new ApiModule());

        ZoneComponentHolder.getInstance().init(new ZoneModule());

        UserSdk.getInstance().init(new UserModule());

        MessageInjector.getInstance().initWithModule(new MessageModule());

        VipManager.getInstance().init();

        // No route classes are generated: each module registers its own paths.
        AppRoutes.register();
        ActivityRoutes.register();
        MapRoutes.register();
        MessageRoutes.register();
        MuseumRoutes.register();
        ShopsRoutes.register();
        UserRoutes.register();
        VipRoutes.register();
        ZoneRoutes.register();

        // Push SDK logging is switched off before init starts the SDK with this application as its
        // context.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

}
