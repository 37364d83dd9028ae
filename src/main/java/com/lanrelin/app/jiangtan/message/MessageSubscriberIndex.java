/*
 * Precomputed EventBus subscriber index: a static map from subscriber class to its subscribed
 * methods, filled once when the class loads, so EventBus can look subscribers up by class.
 */
package com.lanrelin.app.jiangtan.message;

import com.lanrelin.app.jiangtan.message.ui.list.MessageListFragment;
import com.lanrelin.app.jiangtan.user.event.LossAdminAuthEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MessageSubscriberIndex implements SubscriberInfoIndex {

    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Passing true lets superclasses of the fragment be checked as well.
        putIndex(new SimpleSubscriberInfo(MessageListFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onAdminLoss", LossAdminAuthEvent.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class that was not put into the map yields null, which leaves its lookup to EventBus
        // itself.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
