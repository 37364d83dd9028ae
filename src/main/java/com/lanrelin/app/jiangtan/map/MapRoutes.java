package com.lanrelin.app.jiangtan.map;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.map.ui.audio.AttractionPlayAudioActivity;
import com.lanrelin.app.jiangtan.map.ui.map.ViewShopMapFragment;
import com.lanrelin.app.jiangtan.map.ui.qrcode.AttractionQRCodeScanActivity;
import com.lanrelin.app.jiangtan.map.ui.viewdetails.AttractionDetailsActivity;

/** Registers the map module's router paths (group "map"). */
public class MapRoutes {
    public static void register() {
        ARouter.getInstance().addRouteGroup(atlas -> {
            atlas.put("/map/fragment/map", meta(RouteType.FRAGMENT, ViewShopMapFragment.class, "/map/fragment/map"));
            atlas.put("/map/activity/attractionDetails", meta(RouteType.ACTIVITY, AttractionDetailsActivity.class, "/map/activity/attractionDetails"));
            atlas.put("/map/activity/playAudio", meta(RouteType.ACTIVITY, AttractionPlayAudioActivity.class, "/map/activity/playAudio"));
            atlas.put("/map/activity/scanQRCode", meta(RouteType.ACTIVITY, AttractionQRCodeScanActivity.class, "/map/activity/scanQRCode"));
        });
    }

    private static RouteMeta meta(RouteType type, Class<?> target, String path) {
        return RouteMeta.build(type, target, path, "map", null, -1, Integer.MIN_VALUE);
    }
}
