package com.lanrelin.app.jiangtan.app;

import com.lanrelin.app.jiangtan.user.UserManager;

import java.io.IOException;

import backend.BackendServer;

/**
 * Robolectric starts this in place of {@link App} in tests: the app's own start, pointed at one
 * backend stand-in for the whole test run.
 */
public class TestApp extends App {
    /** The stand-in, in the sandbox that started it; a test in another graphics mode reuses its url. */
    public static BackendServer backend;

    @Override
    public void onCreate() {
        if (backend == null && System.getProperty("jiangtan.backend") == null) {
            try {
                backend = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("jiangtan.backend", backend.url());
        }
        // Glide lets its view tag be set once per process; each test starts the app again.
        set("com.bumptech.glide.request.target.ViewTarget", "tagId", null);
        set("com.bumptech.glide.request.target.ViewTarget", "isTagUsedAtLeastOnce", false);
        // Screens of earlier tests stay registered on the event bus: let the app's start install a fresh one.
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        super.onCreate();
        // ARouter starts once per test run and keeps the first test's application: navigate from this one.
        set("com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
        // The token store and the cached user outlive a test: each test starts logged out.
        UserManager.getInstance().logout();
    }

    private static void set(String type, String field, Object value) {
        try {
            java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
