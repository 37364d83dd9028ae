/*
 * Handles JPush broadcasts and acts only when the user opens a notification. It parses the
 * notification's extra JSON into PushExtra. When navigate_to is "message", it launches
 * MainActivity with the "message_list_refresh" marker, which selects and refreshes the message
 * tab.
 */
package com.lanrelin.app.jiangtan.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.lanrelin.app.jiangtan.app.model.PushExtra;
import com.lanrelin.app.jiangtan.app.ui.MainActivity;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            String extra = bundle.getString("cn.jpush.android.EXTRA");

            PushExtra pushExtra = null;
            Gson gson = new Gson();
            // Malformed JSON is logged and leaves pushExtra null, so nothing happens; a null extra
            // string makes Gson return null with the same result.
            try {
                pushExtra = gson.fromJson(extra, PushExtra.class);
            } catch (Exception e) {
                Logger.e("JPushExtra data format error: " + extra, e);
            }
            if (pushExtra != null && "message".equals(pushExtra.getNavigateTo())) {
                Intent messageIntent = new Intent(context, MainActivity.class);
                messageIntent.putExtra("navigate_to", "message_list_refresh");
                // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP
                // removes any activities above an existing MainActivity.
                messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(messageIntent);
            }

        }
    }
}
