package com.lanrelin.app.jiangtan.shops;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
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
        ARouter.getInstance().addRouteGroup(atlas -> {
            put(atlas, RouteType.FRAGMENT, ShopTypeFragment.class, "/shop/type/container");
            put(atlas, RouteType.ACTIVITY, ShopDetailActivity.class, "/shop/detail");
            put(atlas, RouteType.ACTIVITY, CommentListActivity.class, "/shop/comments/list");
            put(atlas, RouteType.ACTIVITY, CommentPostActivity.class, "/shop/comments/post");
            put(atlas, RouteType.ACTIVITY, MyCommentsActivity.class, "/shop/comments/my");
            put(atlas, RouteType.ACTIVITY, ShopFavoriteListActivity.class, "/shop/favorite/list");
            put(atlas, RouteType.ACTIVITY, com.lanrelin.app.jiangtan.shops.ui.navi.NaviActivity.class, "/shop/navi");
        });
    }

    private static void put(java.util.Map<String, RouteMeta> atlas, RouteType type, Class<?> target, String path) {
        atlas.put(path, RouteMeta.build(type, target, path, "shop", null, -1, Integer.MIN_VALUE));
    }
}
