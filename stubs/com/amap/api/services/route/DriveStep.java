// Stand-in for AMap search SDK's DriveStep: one road of a drive.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    String road;
    List<LatLonPoint> polyline;

    public String getRoad() { return road; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}
