/*
 * Wraps one private SharedPreferences file opened by name. The getters return the given default
 * when a key is missing, and the putters return this so calls can be chained.
 */
package com.lanrelin.app.common.util;

import android.content.Context;

public final class SharedPrefsHelper {
    private final android.content.SharedPreferences prefs;
    private final android.content.SharedPreferences.Editor editor;

    public SharedPrefsHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One Editor is created here and reused. Each put calls apply(), which updates memory at
        // once and writes to disk in the background.
        editor = prefs.edit();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public SharedPrefsHelper putLong(String key, long value) {
        editor.putLong(key, value).apply();
        return this;
    }

    public SharedPrefsHelper putString(String key, String value) {
        editor.putString(key, value).apply();
        return this;
    }
}
