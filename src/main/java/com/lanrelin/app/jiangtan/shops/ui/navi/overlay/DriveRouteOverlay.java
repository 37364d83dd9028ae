/*
 * Draws a driving route: each step's polyline in one colour chosen by the traffic flag, plus
 * waypoint markers that add any through points to the start, end and node markers.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.List;

public class DriveRouteOverlay extends RouteOverlay {
    private final DrivePath path;
    private final List<LatLonPoint> throughPoints;
    /**
     * Read only in addToMap, so it must be set before drawing; changing it later does not recolour
     * lines already added.
     */
    private boolean trafficVisible;

    public DriveRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> throughPoints, String targetName) {
        super(context, aMap, start, end, targetName);
        this.path = path;
        this.throughPoints = throughPoints;
    }

    /** With traffic shown the road takes the free-flow colour: the search reports no congestion. */
    public void setTrafficVisible(boolean visible) {
        trafficVisible = visible;
    }

    public void addToMap() {
        for (DriveStep step : path.getSteps()) addLine(step.getPolyline(), trafficVisible ? SMOOTH_COLOR : DRIVE_COLOR);
    }

    @Override
    public void addWaypointMarkers() {
        super.addWaypointMarkers();
        // Through points are optional: null adds no extra markers. They stay unlabelled, in the
        // drive colour.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) addPoint(new RoutePoint(null, toLatLng(point)), DRIVE_COLOR);
        }
    }
}
