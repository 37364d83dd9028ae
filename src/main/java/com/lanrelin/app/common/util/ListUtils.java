/*
 * Holds a null-tolerant emptiness check for collections and a lookup of the app's own version name
 * through the package manager.
 */
package com.lanrelin.app.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collection;

public final class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The app's versionName, or "" when the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 ask for the basic PackageInfo only, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
