/*
 * Binds four museum activity classes to router paths by calling ArouterInitializer.route once
 * each; the class holds no state.
 */
package com.lanrelin.app.jiangtan.museum;

import static com.lanrelin.app.jiangtan.framework.init.ArouterInitializer.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.lanrelin.app.jiangtan.museum.ui.details.OrderFailDetailsActivity;
import com.lanrelin.app.jiangtan.museum.ui.details.TicketDetailsActivity;
import com.lanrelin.app.jiangtan.museum.ui.list.MuseumOrderListActivity;
import com.lanrelin.app.jiangtan.museum.ui.order.NewOrderActivity;

/**
 * The museum paths, registered without the annotation processor's generated classes.
 */
public final class MuseumRoutes {
    /**
     * Private, so the class is used only through its static method.
     */
    private MuseumRoutes() {
    }

    /**
     * Every entry is an ACTIVITY route; calling register again repeats the same four calls.
     */
    public static void register() {
        route(RouteType.ACTIVITY, MuseumOrderListActivity.class, "/museum/activity/orderList");
        route(RouteType.ACTIVITY, NewOrderActivity.class, "/museum/activity/newOrder");
        route(RouteType.ACTIVITY, TicketDetailsActivity.class, "/museum/activity/ticketDetails");
        route(RouteType.ACTIVITY, OrderFailDetailsActivity.class, "/museum/activity/orderFail");
    }
}
