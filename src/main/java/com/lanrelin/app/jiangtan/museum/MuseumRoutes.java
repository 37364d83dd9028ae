package com.lanrelin.app.jiangtan.museum;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.museum.ui.details.OrderFailDetailsActivity;
import com.lanrelin.app.jiangtan.museum.ui.details.TicketDetailsActivity;
import com.lanrelin.app.jiangtan.museum.ui.list.MuseumOrderListActivity;
import com.lanrelin.app.jiangtan.museum.ui.order.NewOrderActivity;

/**
 * The museum paths, registered without the annotation processor's generated classes.
 */
public final class MuseumRoutes {
    private MuseumRoutes() {
    }

    public static void register() {
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/museum/activity/orderList", RouteMeta.build(RouteType.ACTIVITY, MuseumOrderListActivity.class, "/museum/activity/orderList", "museum", null, -1, Integer.MIN_VALUE));
            atlas.put("/museum/activity/newOrder", RouteMeta.build(RouteType.ACTIVITY, NewOrderActivity.class, "/museum/activity/newOrder", "museum", null, -1, Integer.MIN_VALUE));
            atlas.put("/museum/activity/ticketDetails", RouteMeta.build(RouteType.ACTIVITY, TicketDetailsActivity.class, "/museum/activity/ticketDetails", "museum", null, -1, Integer.MIN_VALUE));
            atlas.put("/museum/activity/orderFail", RouteMeta.build(RouteType.ACTIVITY, OrderFailDetailsActivity.class, "/museum/activity/orderFail", "museum", null, -1, Integer.MIN_VALUE));
        });
    }
}
