// Stand-in for AMap's CameraUpdate: a camera move, to a point and zoom or to fit a box.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current, MapView view) {
        if (bounds == null) return new CameraPosition(target, zoom, current.tilt, current.bearing);
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        float newZoom = current.zoom;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            double spanX = view.worldX(bounds.northeast, 0) - view.worldX(bounds.southwest, 0);
            double spanY = view.worldY(bounds.southwest, 0) - view.worldY(bounds.northeast, 0);
            double scale = Math.min((view.getWidth() - 2 * padding) / Math.max(spanX, 1e-9),
                    (view.getHeight() - 2 * padding) / Math.max(spanY, 1e-9));
            if (scale > 0) newZoom = (float) Math.max(3, Math.min(20, Math.log(scale) / Math.log(2)));
        }
        return new CameraPosition(center, newZoom, current.tilt, current.bearing);
    }
}
