// Stand-in for AMap's map controller: markers, lines, info window, camera, marker clicks and the my-location layer (fed by the stand-in location client).
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.mapcore.Inner_3dMap_location;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final MapView mapView;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate pendingUpdate;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.924216, 116.3978653), 10, 0, 0);
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private Marker infoWindowMarker;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    private Inner_3dMap_location myLocation;

    AMap(MapView mapView) { this.mapView = mapView; }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    /**
     * Returns every marker added, on screen or not, whereas AMap gives only those in the visible
     * area.
     */
    public final List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public final void clear() {
        showInfoWindow(null);
        markers.clear();
        polylines.clear();
        invalidate();
    }

    public final void moveCamera(CameraUpdate update) {
        pendingUpdate = mapView.getWidth() == 0 ? update : null;
        cameraPosition = update.apply(cameraPosition, mapView);
        mapView.requestLayout();
        invalidate();
    }

    /**
     * Jumps at once, unlike AMap, which animates the camera to the new position.
     */
    public final void animateCamera(CameraUpdate update) { moveCamera(update); }
    public final CameraPosition getCameraPosition() { return cameraPosition; }
    public final UiSettings getUiSettings() { return uiSettings; }
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }
    public final void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled && locationClient == null) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(Math.max(1000, myLocationStyle.getInterval()));
            locationClient = new AMapLocationClient(mapView.getContext());
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(location -> {
                myLocation = new Inner_3dMap_location(location);
                myLocation.setErrorCode(location.getErrorCode());
                myLocation.setAddress(location.getAddress());
                invalidate();
            });
            locationClient.startLocation();
        } else if (!enabled && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            myLocation = null;
            invalidate();
        }
    }

    public final Location getMyLocation() { return myLocation; }

    /** A tap on a marker's icon: the click listener decides, else the marker's info window opens. */
    public boolean performMarkerClick(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
        return true;
    }

    /** Shows the adapter's window for the marker (null hides the current one). */
    public void showInfoWindow(Marker marker) {
        View view = null;
        // Without an adapter no window opens here, whereas AMap falls back to its default window
        // showing the marker's title and snippet.
        if (marker != null && infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) view = infoWindowAdapter.getInfoContents(marker);
        }
        infoWindowMarker = view == null ? null : marker;
        mapView.setInfoWindow(view);
    }

    public Marker getInfoWindowMarker() { return infoWindowMarker; }

    public void removeMarker(Marker marker) {
        if (marker == infoWindowMarker) showInfoWindow(null);
        markers.remove(marker);
        invalidate();
    }

    public void invalidate() { mapView.invalidate(); }

    /** A move asked for before the view had a size is redone once it has one. */
    void onSizeKnown() {
        if (pendingUpdate != null) moveCamera(pendingUpdate);
    }

    void destroy() { setMyLocationEnabled(false); }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
