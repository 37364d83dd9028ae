/*
 * Shows toasts from any thread. One static Toast is reused, so a new message replaces the one on
 * screen instead of waiting behind it.
 */
package com.lanrelin.app.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static Toast toast;

    public static void showToast(final Context context, final String message) {
        showToastWithDuration(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(final Context context, final String message,
                                             final int duration) {
        Runnable showToast = new Runnable() {
            @Override
            public void run() {
                // Built from the application context, so the stored Toast does not keep an
                // activity alive.
                if (toast == null)
                    toast = Toast.makeText(context.getApplicationContext(), message, duration);
                else {
                    toast.setText(message);
                    toast.setDuration(duration);
                }
                toast.show();
            }
        };
        // The work always runs on the main thread: directly when already there, otherwise posted
        // to the main looper. This keeps every access to the static field on that one thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showToast);
        }
    }
}
