/*
 * Registers the events module's three screens and its list fragment with the router, pairing each
 * class with its path and route type through ArouterInitializer.route.
 */
package com.lanrelin.app.jiangtan.activity;

import static com.lanrelin.app.jiangtan.framework.init.ArouterInitializer.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.lanrelin.app.jiangtan.activity.ui.apply.ApplyActivity;
import com.lanrelin.app.jiangtan.activity.ui.details.ActivityDetailsActivity;
import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListActivity;
import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListFragment;

/** Registers the events module's router paths (group "activity"). */
public class ActivityRoutes {
    public static void register() {
        route(RouteType.ACTIVITY, ActivityListActivity.class, "/activity/activity/list");
        route(RouteType.ACTIVITY, ActivityDetailsActivity.class, "/activity/activity/details");
        route(RouteType.ACTIVITY, ApplyActivity.class, "/activity/activity/apply");
        // The FRAGMENT route type makes this path yield a fragment that a host screen embeds,
        // rather than a screen that is started.
        route(RouteType.FRAGMENT, ActivityListFragment.class, "/activity/fragment/activityList");
    }
}
