// Stand-in for the JPush SDK's JPushInterface: start-up calls and broadcast names (no push service; an opened notification is an ACTION_NOTIFICATION_OPENED broadcast with EXTRA_EXTRA).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context) {
    }
}
