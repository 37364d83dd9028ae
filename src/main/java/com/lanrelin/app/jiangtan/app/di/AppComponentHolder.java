/*
 * Holds the app-level AppComponent in a lazily created singleton. init takes the framework
 * component, rewrites its Retrofit's base URL, and builds AppComponentImpl on top of it. The
 * component is read back through getAppComponent.
 */
package com.lanrelin.app.jiangtan.app.di;

import okhttp3.HttpUrl;

import java.lang.reflect.Field;

import retrofit2.Retrofit;

public class AppComponentHolder {
    private static AppComponentHolder sInstance;
    private static AppComponent sAppComponent;

    public static AppComponentHolder getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two holders.
        if (sInstance == null) {
            synchronized (AppComponentHolder.class) {
                if (sInstance == null) {
                    sInstance = new AppComponentHolder();

                }
            }
        }
        return sInstance;
    }

    public AppComponentHolder init() {
        com.lanrelin.app.jiangtan.framework.di.AppComponent component = com.lanrelin.app.jiangtan.framework.di.AppComponentHolder
                .getInstance()
                .getComponent();

        Retrofit retrofit = component.getRetrofit();
        // Point the shared Retrofit instance at this app's base URL via reflection
        try {
            // Replaces the private baseUrl of the framework's shared Retrofit. Every service
            // created from it afterwards, including those built below, then uses the URL returned
            // by backend.
            Field f = Retrofit.class.getDeclaredField("baseUrl");
            f.setAccessible(true);
            f.set(retrofit, HttpUrl.parse(com.lanrelin.app.jiangtan.framework.di.NetworkModule.backend("/riverbeach/", "http://203.0.113.10:8080/riverbeach/")));
        } catch (Exception ex) {
            // On any reflection failure the stack trace is printed and init carries on with
            // Retrofit's previous base URL.
            ex.printStackTrace();
        }

        // Built after the URL change, because the API services it creates take their base URL from
        // that same Retrofit.
        sAppComponent = AppComponentImpl.builder()
                .setNetworkModule(new NetworkModule())
                .setComponent(component)
                .build();

        return this;
    }

    public AppComponent getAppComponent() {
        // Null until init has run.
        return sAppComponent;
    }
}
