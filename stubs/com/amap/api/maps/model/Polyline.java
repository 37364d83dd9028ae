// Stand-in for AMap's Polyline: a line drawn on the map.
package com.amap.api.maps.model;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) { this.options = options; }
    public PolylineOptions getOptions() { return options; }
}
