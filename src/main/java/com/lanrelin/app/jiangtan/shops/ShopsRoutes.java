/*
 * Registers the shop destinations with the router: one fragment and six activities, each bound to
 * its path through the shared route helper. The class holds no state and offers only a static
 * method.
 */
package com.lanrelin.app.jiangtan.shops;

import static com.lanrelin.app.jiangtan.framework.init.ArouterInitializer.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.lanrelin.app.jiangtan.shops.ui.comments.list.CommentListActivity;
import com.lanrelin.app.jiangtan.shops.ui.comments.my.MyCommentsActivity;
import com.lanrelin.app.jiangtan.shops.ui.comments.post.CommentPostActivity;
import com.lanrelin.app.jiangtan.shops.ui.detail.ShopDetailActivity;
import com.lanrelin.app.jiangtan.shops.ui.favorite.ShopFavoriteListActivity;
import com.lanrelin.app.jiangtan.shops.ui.type.ShopTypeFragment;

/**
 * The shop paths, without generated route classes.
 */
public final class ShopsRoutes {
    private ShopsRoutes() {
    }

    public static void register() {
        // The only FRAGMENT route here; navigating yields the fragment object rather than starting
        // a screen.
        route(RouteType.FRAGMENT, ShopTypeFragment.class, "/shop/type/container");
        route(RouteType.ACTIVITY, ShopDetailActivity.class, "/shop/detail");
        route(RouteType.ACTIVITY, CommentListActivity.class, "/shop/comments/list");
        route(RouteType.ACTIVITY, CommentPostActivity.class, "/shop/comments/post");
        route(RouteType.ACTIVITY, MyCommentsActivity.class, "/shop/comments/my");
        route(RouteType.ACTIVITY, ShopFavoriteListActivity.class, "/shop/favorite/list");
        // Named in full because NaviActivity is not imported; its path sits directly under /shop.
        route(RouteType.ACTIVITY, com.lanrelin.app.jiangtan.shops.ui.navi.NaviActivity.class, "/shop/navi");
    }
}
