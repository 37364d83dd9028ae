/*
 * Turns dp into pixels and reports the screen's width and height in pixels, all read from the
 * context's display metrics.
 */
package com.lanrelin.app.common.util;

import android.content.Context;

public final class DisplayUtils {
    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
