/*
 * Gson model for one attraction entry, mapping the JSON keys id, type, thumbnail, name, location
 * and consumption to private fields that are read only through getters. A key missing from the
 * JSON leaves its object field null and its int field 0.
 */
package com.lanrelin.app.jiangtan.map.model;

import com.google.gson.annotations.SerializedName;
import com.lanrelin.app.jiangtan.framework.net.resp.Location;

public class AttractionSummary {
    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "type")
    private int type;

    @SerializedName(value = "thumbnail")
    private String thumbnail;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "location")
    private Location location;

    @SerializedName(value = "consumption")
    private int consumption;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public int getConsumption() {
        return consumption;
    }
}
