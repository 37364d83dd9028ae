// Stand-in for AMap's Marker: a point on the map with an icon, a snippet, an attached object and an info window.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private String snippet;
    private BitmapDescriptor icon;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) {
        this.position = position;
        map.invalidate();
    }

    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.invalidate();
    }

    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    public void showInfoWindow() { map.showInfoWindow(this); }
    public void hideInfoWindow() { if (isInfoWindowShown()) map.showInfoWindow(null); }
    public boolean isInfoWindowShown() { return map.getInfoWindowMarker() == this; }
    public void remove() { map.removeMarker(this); }
}
