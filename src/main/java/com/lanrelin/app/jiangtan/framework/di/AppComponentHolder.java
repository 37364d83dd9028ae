/*
 * Keeps one lazily built AppComponent for the process. The first getInstance call creates the
 * holder and its component together under a class lock, wiring a new NetworkModule and an
 * AppModule over BaseApplication.getInstance(). getComponent then returns that component.
 */
package com.lanrelin.app.jiangtan.framework.di;

import com.lanrelin.app.jiangtan.framework.base.BaseApplication;

public class AppComponentHolder {
    private static AppComponentHolder instance;
    private AppComponent component;

    // Builds the application-wide component on first access.
    public static AppComponentHolder getInstance() {
        if (instance == null) {
            synchronized (AppComponentHolder.class) {
                // The second check inside the lock means that two threads which both saw null
                // build only one holder and one component.
                if (instance == null) {
                    instance = new AppComponentHolder();
                    BaseApplication app = BaseApplication.getInstance();
                    instance.component = DaggerAppComponent.builder()
                            .networkModule(new NetworkModule())
                            .appModule(new AppModule(app))
                            .build();
                }
            }
        }
        return instance;
    }

    public AppComponent getComponent() {
        return component;
    }
}
