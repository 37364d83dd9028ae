/*
 * Adds the map module's fragment and three activities to the router through
 * ArouterInitializer.route, passing for each its route type, target class and path string.
 */
package com.lanrelin.app.jiangtan.map;

import static com.lanrelin.app.jiangtan.framework.init.ArouterInitializer.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.lanrelin.app.jiangtan.map.ui.audio.AttractionPlayAudioActivity;
import com.lanrelin.app.jiangtan.map.ui.map.ViewShopMapFragment;
import com.lanrelin.app.jiangtan.map.ui.qrcode.AttractionQRCodeScanActivity;
import com.lanrelin.app.jiangtan.map.ui.viewdetails.AttractionDetailsActivity;

/** Registers the map module's router paths (group "map"). */
public class MapRoutes {
    public static void register() {
        // The one FRAGMENT entry: navigating to it yields the fragment object rather than starting
        // a screen.
        route(RouteType.FRAGMENT, ViewShopMapFragment.class, "/map/fragment/map");
        route(RouteType.ACTIVITY, AttractionDetailsActivity.class, "/map/activity/attractionDetails");
        route(RouteType.ACTIVITY, AttractionPlayAudioActivity.class, "/map/activity/playAudio");
        route(RouteType.ACTIVITY, AttractionQRCodeScanActivity.class, "/map/activity/scanQRCode");
    }
}
