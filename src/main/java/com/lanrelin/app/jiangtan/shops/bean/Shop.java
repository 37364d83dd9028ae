/*
 * Summarizes one shop as Gson reads it from JSON, with read-only getters for id, thumbnail, name,
 * business hours, rating, location and consumption.
 */
package com.lanrelin.app.jiangtan.shops.bean;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.Location;

public class Shop {

    @SerializedName("id")
    private String shopId;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("name")
    private String name;

    @SerializedName("business_hour")
    private String businessHour;

    /**
     * Float, unlike the int rate on Comment, so fractional ratings such as 4.5 decode as they are.
     */
    @SerializedName("rate")
    private float rate;


    @SerializedName("location")
    private Location location;

    /**
     * Int, so Gson needs a whole number here.
     */
    @SerializedName("consumption")
    private int consumption;

    public String getShopId() {
        return shopId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getBusinessHour() {
        return businessHour;
    }

    public float getRate() {
        return rate;
    }

    public Location getLocation() {
        return location;
    }

    public int getConsumption() {
        return consumption;
    }
}
