/*
 * Plain mutable bean for one attraction, filled through setters with an id, name, address,
 * coordinates, photo URL and intro. It meets MapItemSource.MapItem through getLatitude and
 * getLongitude. AttractionListAdapter reads the name and coordinates to label each row and measure
 * its distance.
 */
package com.lanrelin.app.jiangtan.map.ui.map.model;

import com.lanrelin.app.jiangtan.map.ui.map.MapItemSource;

public class AttractionItem implements MapItemSource.MapItem {
    private String id;
    private String name;
    private String address;
    /**
     * Degrees; left at 0.0 until set, and AttractionListAdapter wraps both values in a LatLng to
     * compute its distance.
     */
    private double latitude;
    private double longitude;

    private String photoUrl;
    private String intro;

    @Override
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getIntro() {
        return intro;
    }
}
