/*
 * Binds the zone module's fragment and three activity classes to router paths through the shared
 * route helper; each register call repeats the same four entries.
 */
package com.lanrelin.app.jiangtan.zone;

import static com.lanrelin.app.jiangtan.framework.init.ArouterInitializer.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.lanrelin.app.jiangtan.zone.ui.details.TidingDetailsActivity;
import com.lanrelin.app.jiangtan.zone.ui.likelist.LikeListActivity;
import com.lanrelin.app.jiangtan.zone.ui.tidings.UserTidingsActivity;
import com.lanrelin.app.jiangtan.zone.ui.zone.ZoneFragment;

/** The zone paths, registered without the annotation processor's generated classes. */
public final class ZoneRoutes {
    private ZoneRoutes() {
    }

    public static void register() {
        // The FRAGMENT route yields the fragment object rather than opening a screen.
        route(RouteType.FRAGMENT, ZoneFragment.class, "/zone/fragment/zoneList");
        // The paths mix cases, likelist against userTiding, so copy them as written.
        route(RouteType.ACTIVITY, LikeListActivity.class, "/zone/activity/likelist");
        route(RouteType.ACTIVITY, UserTidingsActivity.class, "/zone/activity/userTiding");
        route(RouteType.ACTIVITY, TidingDetailsActivity.class, "/zone/activity/tidingDetails");
    }
}
