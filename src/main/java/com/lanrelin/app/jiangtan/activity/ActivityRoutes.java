package com.lanrelin.app.jiangtan.activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.activity.ui.apply.ApplyActivity;
import com.lanrelin.app.jiangtan.activity.ui.details.ActivityDetailsActivity;
import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListActivity;
import com.lanrelin.app.jiangtan.activity.ui.list.ActivityListFragment;

/** Registers the events module's router paths (group "activity"). */
public class ActivityRoutes {
    public static void register() {
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/activity/activity/list", meta(RouteType.ACTIVITY, ActivityListActivity.class, "/activity/activity/list"));
            atlas.put("/activity/activity/details", meta(RouteType.ACTIVITY, ActivityDetailsActivity.class, "/activity/activity/details"));
            atlas.put("/activity/activity/apply", meta(RouteType.ACTIVITY, ApplyActivity.class, "/activity/activity/apply"));
            atlas.put("/activity/fragment/activityList", meta(RouteType.FRAGMENT, ActivityListFragment.class, "/activity/fragment/activityList"));
        });
    }

    private static RouteMeta meta(RouteType type, Class<?> target, String path) {
        return RouteMeta.build(type, target, path, "activity", null, -1, Integer.MIN_VALUE);
    }
}
