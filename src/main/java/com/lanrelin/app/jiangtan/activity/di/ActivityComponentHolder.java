/*
 * Holds one shared ActivityComponent behind a lazily created singleton. init must run before
 * getComponent, which returns null until then. init reads the app-level component from
 * AppComponentHolder, so that holder must be set up first.
 */
package com.lanrelin.app.jiangtan.activity.di;

import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;

public class ActivityComponentHolder {
    private ActivityComponent component;
    private static ActivityComponentHolder instance;

    private ActivityComponentHolder(){}

    public static ActivityComponentHolder getInstance() {
        if (instance == null) {
            synchronized (ActivityComponentHolder.class) {
                if (instance == null) {
                    instance = new ActivityComponentHolder();
                }
            }
        }

        return instance;
    }

    public void init(ApiModule apiModule) {
        // Each call builds a new graph and replaces any earlier one.
        component = DaggerActivityComponent.builder()
                .appComponent(AppComponentHolder.getInstance().getComponent())
                .apiModule(apiModule).build();

    }

    public ActivityComponent getComponent() {
        return component;
    }

}
