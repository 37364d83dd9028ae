/*
 * Gives EventBus a prebuilt lookup of subscriber methods, so it can find them without scanning
 * classes. A static map from subscriber class to SubscriberInfo is filled once, when the class
 * loads. getSubscriberInfo answers from that map and returns null for any class not listed.
 */
package com.lanrelin.app.jiangtan.app;

import com.lanrelin.app.jiangtan.app.ui.store.HomeStoreFragment;
import com.lanrelin.app.jiangtan.shops.event.MenuOpenEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventSubscriberIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> INDEX;

    static {
        INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // HomeStoreFragment receives MenuOpenEvent in onShopDropdownOpen on the main thread. The
        // true flag tells EventBus to also check its superclasses.
        putInfo(new SimpleSubscriberInfo(HomeStoreFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onShopDropdownOpen", MenuOpenEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putInfo(SubscriberInfo info) {
        // Keyed by subscriber class, so a second entry for the same class replaces the first.
        INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
