// Stand-in for AMap search SDK's RouteBusLineItem: a bus ride, its line name and track.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteBusLineItem {
    String busLineName;
    List<LatLonPoint> polyline;

    public String getBusLineName() { return busLineName; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}
