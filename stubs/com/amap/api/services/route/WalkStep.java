// Stand-in for AMap search SDK's WalkStep: one road of a walk.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {
    String road;
    List<LatLonPoint> polyline;

    public String getRoad() { return road; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}
