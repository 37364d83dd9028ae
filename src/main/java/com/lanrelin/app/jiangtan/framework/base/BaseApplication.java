/*
 * Application base that sets up debugging, routing and module initialization for the process.
 * onCreate stores the singleton first. Outside LeakCanary's analyzer process it then installs the
 * leak watcher, turns on Stetho and logging StrictMode policies in debug mode, starts ARouter, and
 * runs an InitManager seeded with logger, empty and ARouter initializers plus whatever initModules
 * adds. In the analyzer process all of this is skipped, so getRefWatcher returns null there.
 */
package com.lanrelin.app.jiangtan.framework.base;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.StethoUtils;
import com.lanrelin.app.jiangtan.framework.init.ArouterInitializer;
import com.lanrelin.app.jiangtan.framework.init.EmptyInitializer;
import com.lanrelin.app.jiangtan.framework.init.InitManager;
import com.lanrelin.app.jiangtan.framework.init.LoggerInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public abstract class BaseApplication extends Application {

    static {
        // Runs once when the class loads, so it takes effect before any activity inflates
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null until onCreate assigns it.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    private RefWatcher refWatcher;

    public final RefWatcher getRefWatcher() {
        return refWatcher;
    }

    //子module初始化
    protected abstract void initModules(InitManager initializeManager);

    protected abstract boolean isDebugMode();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed in attachBaseContext, before code from secondary dex files
        // is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so getInstance already works for anything that runs
        // during startup.
        instance = this;
        super.onCreate();
        // LeakCanary analyzes heaps in a separate process; skipping setup there keeps that process
        // from initializing the whole app.
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            refWatcher = LeakCanary.install(this);
            if (isDebugMode()) {
                StethoUtils.initStetho(this);
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());
            }
            if (isDebugMode()) {
                // Debug-only calls, which must run before init(this).
                ARouter.openLog();
                ARouter.openDebug();
                ARouter.printStackTrace();
            }
            ARouter.init(this);
            // The three built-in initializers are added before initModules is called, and initAll
            // receives the same debug flag used above.
            InitManager initializeManager = new InitManager();
            initializeManager.addInitializer(new LoggerInitializer());
            initializeManager.addInitializer(new EmptyInitializer());
            initializeManager.addInitializer(new ArouterInitializer());
            initModules(initializeManager);
            initializeManager.initAll(this, isDebugMode());
        }
    }
}
