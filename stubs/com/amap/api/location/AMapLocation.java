// Stand-in for AMap location SDK's AMapLocation: a fix with error code/info and address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String address = "";
    /**
     * Unlike the SDK's class, province and city have no setters here, so they stay empty.
     */
    private String province = "";
    private String city = "";

    public AMapLocation(String provider) { super(provider); }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
}
