/*
 * Base for a marker layer on an AMap. It adds one marker per item, remembers which marker belongs
 * to which item, and tracks at most one selected marker. The snippet doubles as marker state:
 * "title" means brief and "detail" means selected. Clicks and clearSelection swap between the
 * subclass's brief and detail icons.
 */
package com.lanrelin.app.jiangtan.map.ui.map;

import android.support.v4.util.ArrayMap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;
import java.util.Map;

public abstract class MapItemSource<T extends MapItemSource.MapItem> implements AMap.OnMarkerClickListener {
    private AMap map;
    private List<T> items;
    private Map<MapItem, Marker> markersByItem;
    private Marker selectedMarker;

    public MapItemSource(AMap map, List<T> shops) {
        this.map = map;
        this.items = shops;
        markersByItem = new ArrayMap<>();
        // Registers this object as the map's marker click handler, so clicks reach onMarkerClick
        // from construction on.
        this.map.setOnMarkerClickListener(this);
    }

    protected abstract BitmapDescriptor createBriefIcon(T shopItem);

    protected abstract BitmapDescriptor createDetailIcon(T shopItem);

    public void addMarkers() {

        // Each call adds a new marker per item. An item already in the map has its entry replaced,
        // and the earlier marker stays on the map.
        for (T item : items) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(createBriefIcon(item))
                    .position(new LatLng(item.getLatitude(), item.getLongitude()))
                    .snippet("title")
                    .draggable(false);
            Marker marker = map.addMarker(markerOptions);
            // Attaching the item lets the info window adapters and this class read it back; the
            // casts to T here rely on it.
            marker.setObject(item);
            markersByItem.put(item, marker);
        }
    }

    /**
     * Only stores the reference; the marker's icon and snippet are left as they are.
     */
    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    public void removeMarkers() {
        for (Map.Entry<MapItem, Marker> markerEntry : markersByItem.entrySet()) {
            markerEntry.getValue().remove();
        }
        markersByItem.clear();
    }

    public Marker getMarker(MapItem mapItem) {
        return markersByItem.get(mapItem);
    }

    /**
     * 取消当前marker的选中状态
     */
    public void clearSelection() {
        if (null != selectedMarker) {
            selectedMarker.hideInfoWindow();
            // Restores the brief icon and the "title" snippet, so the marker can be selected again
            // by a click.
            selectedMarker.setIcon(createBriefIcon((T) selectedMarker.getObject()));
            selectedMarker.setSnippet("title");
            selectedMarker = null;
        }
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Clicks on markers outside this layer change nothing. So do clicks on the selected
        // marker, whose snippet is "detail".
        if (markersByItem.values().contains(marker)) {
            if ("title".equals(marker.getSnippet())) {
                if (selectedMarker != null) {
                    selectedMarker.hideInfoWindow();
                    MapItem restoreItem = (MapItem) selectedMarker.getObject();
                    selectedMarker.setIcon(createBriefIcon((T) restoreItem));
                    selectedMarker.setSnippet("title");
                }
                MapItem showItem = (MapItem) marker.getObject();
                marker.setIcon(createDetailIcon((T) showItem));
                marker.setSnippet("detail");
                marker.showInfoWindow();
                selectedMarker = marker;
            }
        }
        // Returning true marks every click as handled, so the map does not apply its own default
        // click behaviour.
        return true;
    }

    public interface MapItem {
        double getLatitude();

        double getLongitude();
    }
}
