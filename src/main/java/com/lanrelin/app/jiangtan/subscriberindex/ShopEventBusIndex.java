/*
 * Gives EventBus a precomputed map from subscriber class to the subscriber methods it declares.
 * The static block registers two classes, ShopFavoriteListActivity and ShopListFragment. Each has
 * one main-thread, sticky handler at priority 0. getSubscriberInfo is a plain map lookup.
 */
package com.lanrelin.app.jiangtan.subscriberindex;

import com.lanrelin.app.jiangtan.shops.event.FavoriteDeleteEvent;
import com.lanrelin.app.jiangtan.shops.event.StopNestedScrollEvent;
import com.lanrelin.app.jiangtan.shops.ui.favorite.ShopFavoriteListActivity;
import com.lanrelin.app.jiangtan.shops.ui.list.ShopListFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class ShopEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to look up the superclass's subscriber info as well.
        putIndex(new SimpleSubscriberInfo(ShopFavoriteListActivity.class,
                true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFavoriteDelete", FavoriteDeleteEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ShopListFragment.class,
                true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("stopNestedScrolling", StopNestedScrollEvent.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by subscriber class, so registering the same class twice would keep only the last
        // info.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not registered above.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
