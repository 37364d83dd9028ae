/*
 * Provides the Application as the graph's Context, so objects built from it hold the application
 * rather than a single activity.
 */
package com.lanrelin.app.jiangtan.framework.di;

import android.app.Application;
import android.content.Context;

public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Context getContext() {
        return application;
    }
}
