/*
 * Plain mutable bean for one shop with an id, name, coordinates, address, category and integer
 * score, filled through setters. It meets MapItemSource.MapItem through its coordinate getters,
 * and ShopListAdapter reads the category, name and coordinates when binding a row.
 */
package com.lanrelin.app.jiangtan.map.ui.map.model;

import com.lanrelin.app.jiangtan.map.ui.map.MapItemSource;

public class ShopItem implements MapItemSource.MapItem {
    private String id;
    private String name;
    private double latitude;
    private double longitude;
    private String address;
    /**
     * ShopListAdapter switches on this text to pick an icon, so it must be non-null before the
     * item is bound; unknown values get the fallback icon.
     */
    private String category;
    private int score;

    @Override
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setScore(int score) {
        this.score = score;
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

    public void setCategory(String category) {
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getScore() {
        return score;
    }
}
