package com.lanrelin.app.jiangtan.shops;

import com.lanrelin.app.jiangtan.framework.base.BaseApplication;
import com.lanrelin.app.jiangtan.framework.init.InitManager;
import com.lanrelin.app.jiangtan.shops.di.ShopComponentHolder;
import com.lanrelin.app.jiangtan.shops.di.ShopModule;
import com.lanrelin.app.jiangtan.user.di.UserModule;
import com.lanrelin.app.jiangtan.user.di.UserSdk;

/** What App.onCreate does for the framework, the user and the shop modules, against the backend stand-in. */
public class ShopTestApp extends BaseApplication {
    @Override
    protected void initModules(InitManager manager) {
    }

    @Override
    protected boolean isDebugMode() {
        return false;
    }

    @Override
    public void onCreate() {
        ShopTestBase.backend();
        super.onCreate();
        UserSdk.getInstance().init(new UserModule());
        ShopComponentHolder.getInstance().withModule(new ShopModule());
        ShopsRoutes.register();
    }
}
