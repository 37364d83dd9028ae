// Stand-in for AMap search SDK's Path: length in metres, time in seconds.
package com.amap.api.services.route;

public class Path {
    float distance;
    long duration;

    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
}
