/*
 * Hooks in the Stetho debugging library through reflection, so this code runs whether or not
 * Stetho is on the classpath. Any failure, such as a missing class, is swallowed and the call then
 * does nothing.
 */
package com.lanrelin.app.common.util;

import android.content.Context;

import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class StethoUtils {
    public static void initStetho(Context context) {
        try {
            Class<?> aClass = Class.forName("com.facebook.stetho.Stetho");
            Method initializeWithDefaults = aClass.getDeclaredMethod("initializeWithDefaults", Context.class);
            initializeWithDefaults.invoke(null, context);
        } catch (Exception e) { // ignored
        }
    }

    public static void addStethoInterceptor(OkHttpClient.Builder builder) {
        try {
            Class<?> aClass = Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
            // newInstance requires a public no-argument constructor.
            builder.addInterceptor((Interceptor) aClass.newInstance());
        } catch (Exception e) { // ignored
        }
    }
}
