/*
 * Holds a shop's full detail as Gson decodes it: the photo list, text fields such as hours,
 * service, address and phone, its location, counters, and the embedded list of Comment objects.
 * Everything is read through getters. setFavorite is the one setter, letting a caller change the
 * favorite value in place after decoding.
 */
package com.lanrelin.app.jiangtan.shops.bean;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.Location;

import java.util.List;

public class ShopDetail {

    @SerializedName("photos")
    private List<Photo> photos;

    @SerializedName("name")
    private String name;

    @SerializedName("business_hour")
    private String businessHour;

    @SerializedName("rate")
    private float rate;

    @SerializedName("service")
    private String service;

    @SerializedName("addr")
    private String addr;

    @SerializedName("phone")
    private String phone;

    @SerializedName("location")
    private Location location;

    @SerializedName("consumption")
    private int consumption;

    /**
     * An int rather than a boolean; only setFavorite changes it after Gson fills it.
     */
    @SerializedName("favorite")
    private int favorite;

    /**
     * Read from its own key and not derived from the size of comments, so the two can differ.
     */
    @SerializedName("comments_count")
    private int commentsCount;

    @SerializedName("comments")
    private List<Comment> comments;

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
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

    public String getService() {
        return service;
    }

    public Location getLocation() {
        return location;
    }

    public int getConsumption() {
        return consumption;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public String getAddr() {
        return addr;
    }

    public String getPhone() {
        return phone;
    }
}
