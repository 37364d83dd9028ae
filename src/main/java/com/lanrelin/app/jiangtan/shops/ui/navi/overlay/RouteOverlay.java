/*
 * Base of the route overlays. It keeps the inflater, the start and end, every point drawn so far
 * and the first point of each line. Subclasses call addLine to draw and record a polyline and
 * addPoint for a coloured text marker; zoomToSpan then fits the camera to start, end and the
 * recorded points, so only lines drawn before it count.
 */
package com.lanrelin.app.jiangtan.shops.ui.navi.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.jiangtan.shops.R;

import java.util.ArrayList;
import java.util.List;

/** The labelled start and end markers of a route; the subclasses draw the route's lines on top. */
public class RouteOverlay {
    /**
     * ARGB colours; each subclass picks one per kind of line and marker.
     */
    static final int START_COLOR = 0xFF2E7D32, END_COLOR = 0xFFC62828, WALK_COLOR = 0xFF1E88E5,
        DRIVE_COLOR = 0xFF5E35B1, SMOOTH_COLOR = 0xFF43A047, BUS_COLOR = 0xFFEF6C00;
    protected final AMap aMap;
    private final LayoutInflater inflater;
    private final RoutePoint start;
    private final RoutePoint end;
    /**
     * Every point of every added line, read only by zoomToSpan.
     */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * First point of each added line, one per addLine call.
     */
    private final List<LatLng> nodes = new ArrayList<>();
    private boolean nodeIconVisible = true;

    public RouteOverlay(AMap aMap, LayoutInflater inflater, RoutePoint start, RoutePoint end) {
        this.aMap = aMap;
        this.inflater = inflater;
        this.start = start;
        this.end = end;
    }

    /**
     * The start gets no label; the end is labelled with targetName.
     */
    RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end, String targetName) {
        this(aMap, LayoutInflater.from(context), new RoutePoint(null, toLatLng(start)),
             new RoutePoint(targetName, toLatLng(end)));
    }

    public void addMarkers() {
        addPoint(start, START_COLOR);
        addPoint(end, END_COLOR);
    }

    public void setNodeIconVisible(boolean visible) {
        nodeIconVisible = visible;
    }

    /** The start and the end and, with node icons visible, where each leg begins. */
    public void addWaypointMarkers() {
        // Node markers come from nodes, so they appear only for lines already added.
        addMarkers();
        if (nodeIconVisible) {
            for (LatLng node : nodes) aMap.addMarker(new MarkerOptions().position(node));
        }
    }

    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        // The null checks cover the public constructor; the package one always builds both points.
        if (start != null) bounds.include(start.latLng);
        if (end != null) bounds.include(end.latLng);
        for (LatLng point : points) bounds.include(point);
        // 40 dp padding keeps edge markers inside the view.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),
                                                               DisplayUtils.dpToPx(inflater.getContext(), 40)));
    }

    void addLine(List<LatLonPoint> polyline, int color) {
        List<LatLng> line = new ArrayList<>();
        for (LatLonPoint point : polyline) line.add(toLatLng(point));
        aMap.addPolyline(new PolylineOptions().addAll(line).color(color)
                             .width(DisplayUtils.dpToPx(inflater.getContext(), 4)));
        points.addAll(line);
        // An empty polyline has no first point, so get(0) throws IndexOutOfBoundsException after
        // the line was drawn.
        nodes.add(line.get(0));
    }

    void addPoint(RoutePoint point, int color) {
        // A null point draws nothing.
        if (point == null) {
            return;
        }
        // Each icon is a freshly inflated label rendered to a bitmap, showing the name on the
        // given colour.
        TextView label = (TextView) inflater.inflate(R.layout.shop_navi_marker, null);
        label.setText(point.name);
        label.setBackgroundColor(color);
        aMap.addMarker(new MarkerOptions().position(point.latLng).snippet(point.name)
                           .icon(BitmapDescriptorFactory.fromView(label)));
    }

    /**
     * Converts the search API's point type into the map API's type.
     */
    static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * A marker position with an optional label; the start built by the package constructor has a
     * null name.
     */
    public static class RoutePoint {
        final String name;
        final LatLng latLng;

        public RoutePoint(String name, LatLng latLng) {
            this.name = name;
            this.latLng = latLng;
        }
    }
}
