/*
 * Registers the app module's main screen, store tab fragment, banner detail, feedback and web
 * container screens with the router through ArouterInitializer.route.
 */
package com.lanrelin.app.jiangtan.app;

import static com.lanrelin.app.jiangtan.framework.init.ArouterInitializer.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.lanrelin.app.jiangtan.app.ui.MainActivity;
import com.lanrelin.app.jiangtan.app.ui.feedback.FeedbackActivity;
import com.lanrelin.app.jiangtan.app.ui.store.HomeStoreFragment;
import com.lanrelin.app.jiangtan.app.ui.store.bannerdetail.BannerDetailActivity;
import com.lanrelin.app.jiangtan.app.ui.web.WebActivity;

/**
 * The app's own paths, one route group per first path segment.
 */
public final class AppRoutes {
    /**
     * Only static use is intended, so no instances are made.
     */
    private AppRoutes() {
    }

    public static void register() {
        // The first segments here all differ, so these five paths form five groups: app, tab,
        // banner, feedback and web.
        route(RouteType.ACTIVITY, MainActivity.class, "/app/activity/main");
        route(RouteType.FRAGMENT, HomeStoreFragment.class, "/tab/store");
        route(RouteType.ACTIVITY, BannerDetailActivity.class, "/banner/detail");
        route(RouteType.ACTIVITY, FeedbackActivity.class, "/feedback/activity/feedback");
        route(RouteType.ACTIVITY, WebActivity.class, "/web/activity/container");
    }
}
