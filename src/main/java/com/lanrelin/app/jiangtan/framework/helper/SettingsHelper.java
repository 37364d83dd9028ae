/*
 * Opens this app's system details-settings screen, and runs a piece of code while
 * Build.MANUFACTURER is temporarily replaced on Xiaomi devices.
 */
package com.lanrelin.app.jiangtan.framework.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Field;

public class SettingsHelper {
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // The settings screen reports back to the Activity's onActivityResult with request code
        // 1024.
        activity.startActivityForResult(intent, 1024);
    }

    // Runs the target while Build.MANUFACTURER reports "Dami" instead of "Xiaomi", then restores it.
    public static void runWithManufacturerSpoof(Runnable target) {
        // The field is static final, so it is written through reflection. If that fails, the stack
        // trace is printed and target still runs with the real value.
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                Field field = Build.class.getDeclaredField("MANUFACTURER");
                field.setAccessible(true);
                field.set(null, "Dami");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        target.run();
        // The value is restored only when the field reads "Dami" after target ran, so a failed
        // overwrite leaves nothing to undo. An exception thrown by target propagates before this
        // point and leaves the overwritten value in place.
        if ("Dami".equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                Field field = Build.class.getDeclaredField("MANUFACTURER");
                field.setAccessible(true);
                field.set(null, "Xiaomi");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
