package com.lanrelin.app.jiangtan.zone;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.zone.ui.details.TidingDetailsActivity;
import com.lanrelin.app.jiangtan.zone.ui.likelist.LikeListActivity;
import com.lanrelin.app.jiangtan.zone.ui.tidings.UserTidingsActivity;
import com.lanrelin.app.jiangtan.zone.ui.zone.ZoneFragment;

/** The zone paths, registered without the annotation processor's generated classes. */
public final class ZoneRoutes {
    private ZoneRoutes() {
    }

    public static void register() {
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/zone/fragment/zoneList", RouteMeta.build(RouteType.FRAGMENT, ZoneFragment.class, "/zone/fragment/zoneList", "zone", null, -1, Integer.MIN_VALUE));
            atlas.put("/zone/activity/likelist", RouteMeta.build(RouteType.ACTIVITY, LikeListActivity.class, "/zone/activity/likelist", "zone", null, -1, Integer.MIN_VALUE));
            atlas.put("/zone/activity/userTiding", RouteMeta.build(RouteType.ACTIVITY, UserTidingsActivity.class, "/zone/activity/userTiding", "zone", null, -1, Integer.MIN_VALUE));
            atlas.put("/zone/activity/tidingDetails", RouteMeta.build(RouteType.ACTIVITY, TidingDetailsActivity.class, "/zone/activity/tidingDetails", "zone", null, -1, Integer.MIN_VALUE));
        });
    }
}
