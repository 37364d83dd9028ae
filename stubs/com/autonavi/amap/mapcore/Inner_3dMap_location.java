// Stand-in for AMap's Inner_3dMap_location: the my-location layer's fix, a Location with an error code and address (no province/city, as the stand-in location client gives none).
package com.autonavi.amap.mapcore;

import android.location.Location;

public class Inner_3dMap_location extends Location {
    private int errorCode;
    private String address = "";

    public Inner_3dMap_location(Location location) { super(location); }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getProvince() { return ""; }
    public String getCity() { return ""; }
}
