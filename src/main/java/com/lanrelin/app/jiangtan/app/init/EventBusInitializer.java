/*
 * Installs the process-wide default EventBus with four subscriber indexes, from the app, message,
 * zone and shop modules. Later EventBus.getDefault() calls return this configured bus.
 */
package com.lanrelin.app.jiangtan.app.init;

import android.content.Context;

import com.lanrelin.app.jiangtan.app.EventSubscriberIndex;
import com.lanrelin.app.jiangtan.framework.init.Initializer;
import com.lanrelin.app.jiangtan.message.MessageSubscriberIndex;
import com.lanrelin.app.jiangtan.subscriberindex.ShopEventBusIndex;
import com.lanrelin.app.jiangtan.zone.ZoneSubscriberIndex;

import org.greenrobot.eventbus.EventBus;

public class EventBusInitializer implements Initializer {
    @Override
    public void init(Context context, boolean debug) throws Exception {
        // Subscriber exceptions are always logged but rethrown only when debug is true.
        // installDefaultEventBus fails if a default bus already exists, so this must run before
        // any getDefault call.
        EventBus.builder()
                .logNoSubscriberMessages(false)
                .logSubscriberExceptions(true)
                .throwSubscriberException(debug)
                .addIndex(new EventSubscriberIndex())
                .addIndex(new MessageSubscriberIndex())
                .addIndex(new ZoneSubscriberIndex())
                .addIndex(new ShopEventBusIndex())
                .installDefaultEventBus();
    }
}
