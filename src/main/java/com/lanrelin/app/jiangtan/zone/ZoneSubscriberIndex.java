/*
 * Gives EventBus a ready-made table from subscriber class to handler methods. The static map is
 * filled once, when the class loads, and afterwards it is only read, through getSubscriberInfo.
 */
package com.lanrelin.app.jiangtan.zone;

import com.lanrelin.app.jiangtan.framework.event.LoginedEvent;
import com.lanrelin.app.jiangtan.zone.event.PubssEvent;
import com.lanrelin.app.jiangtan.zone.ui.zone.ZoneFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus 订阅者索引
 */
public class ZoneSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class. It is written only by the static block below, and after that only
     * read.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos;

    static {
        subscriberInfos = new HashMap<>();

        // ZoneFragment is registered with superclass checking on (the true flag) and two
        // main-thread handlers, one for PubssEvent and one for LoginedEvent. The method names must
        // match the fragment's methods exactly, because EventBus resolves them by name.
        putSubscriberInfo(new SimpleSubscriberInfo(ZoneFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onReceivePubssEvent", PubssEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReceiveLoginedEvent", LoginedEvent.class, ThreadMode.MAIN),
        }
        ));

    }

    private static void putSubscriberInfo(SubscriberInfo info) {
        // A second entry for the same class would replace the first.
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> clazz) {
        // Any class not listed gets null, so EventBus has no index entry for it.
        SubscriberInfo info = subscriberInfos.get(clazz);
        return info!= null ? info : null;
    }
}
