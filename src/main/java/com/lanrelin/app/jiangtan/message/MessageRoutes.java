/*
 * Registers one fragment and one activity with the router through the shared route helper.
 */
package com.lanrelin.app.jiangtan.message;

import static com.lanrelin.app.jiangtan.framework.init.ArouterInitializer.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.lanrelin.app.jiangtan.message.ui.detail.MessageDetailActivity;
import com.lanrelin.app.jiangtan.message.ui.list.MessageListFragment;

/** Registers the message module's router paths (group "message"). */
public class MessageRoutes {
    public static void register() {
        // A FRAGMENT route: navigating yields the fragment object instead of opening a screen.
        route(RouteType.FRAGMENT, MessageListFragment.class, "/message/list");
        route(RouteType.ACTIVITY, MessageDetailActivity.class, "/message/detail");
    }
}
