/*
 * A longitude and latitude pair that Gson maps under those JSON names. The constructor takes
 * longitude first, so swapped arguments still compile.
 */
package com.lanrelin.app.jiangtan.framework.net.resp;

import com.google.gson.annotations.SerializedName;

public class Location {
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    public Location(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
