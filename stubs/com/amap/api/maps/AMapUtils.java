// Stand-in for AMap's AMapUtils: straight-line (great-circle) distance between two points, in metres.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    /** Earth's mean diameter in metres, the figure AMap measures with. */
    private static final double EARTH_DIAMETER = 12742001.5798544;

    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude), lng1 = Math.toRadians(from.longitude);
        double lat2 = Math.toRadians(to.latitude), lng2 = Math.toRadians(to.longitude);
        double dx = Math.cos(lat1) * Math.cos(lng1) - Math.cos(lat2) * Math.cos(lng2);
        double dy = Math.cos(lat1) * Math.sin(lng1) - Math.cos(lat2) * Math.sin(lng2);
        double dz = Math.sin(lat1) - Math.sin(lat2);
        double chord = Math.sqrt(dx * dx + dy * dy + dz * dz);
        return (float) (Math.asin(chord / 2) * EARTH_DIAMETER);
    }
}
