package com.lanrelin.app.jiangtan.app;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.app.ui.feedback.FeedbackActivity;
import com.lanrelin.app.jiangtan.app.ui.store.HomeStoreFragment;
import com.lanrelin.app.jiangtan.app.ui.store.bannerdetail.BannerDetailActivity;
import com.lanrelin.app.jiangtan.app.ui.web.WebActivity;

/**
 * The app's own paths, one route group per first path segment.
 */
public final class AppRoutes {
    private AppRoutes() {
    }

    public static void register() {
        add(RouteType.FRAGMENT, HomeStoreFragment.class, "/tab/store", "tab");
        add(RouteType.ACTIVITY, BannerDetailActivity.class, "/banner/detail", "banner");
        add(RouteType.ACTIVITY, FeedbackActivity.class, "/feedback/activity/feedback", "feedback");
        add(RouteType.ACTIVITY, WebActivity.class, "/web/activity/container", "web");
    }

    private static void add(RouteType type, Class<?> target, String path, String group) {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(type, target, path, group, -1, Integer.MIN_VALUE)));
    }
}
