/*
 * Draws a bus route on the map: addToMap lays each step's walking legs and its first bus line as
 * polylines, and addMarkers adds the start, the end and a labelled marker at each boarding stop.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.WalkStep;

public class BusRouteOverlay extends RouteOverlay {
    private final BusPath path;

    public BusRouteOverlay(Context context, AMap aMap, BusPath path, LatLonPoint start, LatLonPoint end,
                           String targetName) {
        super(context, aMap, start, end, targetName);
        this.path = path;
    }

    /** Walks in the walking colour, rides in the bus colour. */
    public void addToMap() {
        for (BusStep step : path.getSteps()) {
            // A step can be a ride only, with no walking part.
            if (step.getWalk() != null) {
                for (WalkStep walk : step.getWalk().getSteps()) addLine(walk.getPolyline(), WALK_COLOR);
            }
            // Only the first of a step's alternative lines is drawn.
            if (!step.getBusLines().isEmpty()) addLine(step.getBusLines().get(0).getPolyline(), BUS_COLOR);
        }
    }

    /** The start, the end and each boarding stop, labelled with its line. */
    @Override
    public void addMarkers() {
        super.addMarkers();
        for (BusStep step : path.getSteps()) {
            if (step.getBusLines().isEmpty()) continue;
            RouteBusLineItem line = step.getBusLines().get(0);
            // The marker sits on the first point of that line's polyline, labelled with the line
            // name.
            addPoint(new RoutePoint(line.getBusLineName(), toLatLng(line.getPolyline().get(0))), BUS_COLOR);
        }
    }
}
