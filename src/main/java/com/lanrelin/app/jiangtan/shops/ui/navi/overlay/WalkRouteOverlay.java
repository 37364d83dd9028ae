/*
 * Draws a walking route as one polyline per step in the walk colour, relying on the base class for
 * markers and zoom.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

public class WalkRouteOverlay extends RouteOverlay {
    private final WalkPath path;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end,
                            String targetName) {
        super(context, aMap, start, end, targetName);
        this.path = path;
    }

    public void addToMap() {
        // Each addLine also records the step's points for zoomToSpan.
        for (WalkStep step : path.getSteps()) addLine(step.getPolyline(), WALK_COLOR);
    }
}
